/*
 * Loads two sound files into byte arrays and plays a byte array through a Java Sound line.
 * setVolumes must run first, because it sets the format that play opens each new line with.
 * Callers pass getGunBytes or getErrorBytes to play.
 */
package net.galteza.volume;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;

public class XPlay extends AudioVals {

	private byte[] gunbytes = null;
	private byte[] errorbytes = null;
	private final int ZERO = 0;
	private final int playlen = 256;
	private AudioFormat format = null;

	/**
	 * A failure in either load clears both arrays, so both getters return null, while the format
	 * stays set.
	 */
	public final void setVolumes() {
		try {
			setAudioFormat();
			setGunBytes(new File("xdata/gun.au"));
			setErrorBytes(new File("xdata/error.au"));
		} catch (final Exception e) {
			gunbytes = null;
			errorbytes = null;
		}
	}

	public final void play(final byte[] au) {
		SourceDataLine line = null;
		try {
			final DataLine.Info info = new DataLine.Info(SourceDataLine.class,
					format);
			line = (SourceDataLine) AudioSystem
					.getLine(info);
			line.open(format);
			line.start();
			// only the first playlen bytes are played
			line.write(au, ZERO, playlen);
			line.drain();
			line.stop();
			line.flush();
			line.close();
		} catch (final Exception e) {
			// A failed write, as with no bytes loaded, still releases the line.
			if (line != null) line.close();
			e.printStackTrace();
		}
	}

	public byte[] getGunBytes() {
		return gunbytes;
	}

	public byte[] getErrorBytes() {
		return errorbytes;
	}

	private final void setAudioFormat() {
		// 8000 samples per second, 8-bit, one channel, unsigned, big-endian; at one byte per
		// frame, 256 bytes last 256 / 8000 = 0.032 seconds.
		format = new AudioFormat(8000, 8, 1, false, true);
	}

	private final void setGunBytes(final File file) throws Exception {
		// The array is sized from the file length, and index starts at -1 so the first
		// pre-increment writes slot 0.
		gunbytes = new byte[(int) file.length()];
		int cur = -1;
		int index = -1;
		final InputStream stream = new FileInputStream(file);
		while ((cur = stream.read()) != -1) {
			gunbytes[++index] = (byte) cur;
		}
		stream.close();
	}

	private final void setErrorBytes(final File file) throws Exception {
		errorbytes = new byte[(int) file.length()];
		int cur = -1;
		int index = -1;
		final InputStream stream = new FileInputStream(file);
		while ((cur = stream.read()) != -1) {
			errorbytes[++index] = (byte) cur;
		}
		stream.close();
	}
}
