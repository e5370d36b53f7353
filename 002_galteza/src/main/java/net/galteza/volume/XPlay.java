/*
 * Loads two sound clips from files under xdata into byte arrays and plays raw bytes through a new
 * audio output line on each call. setVolumes must come first: it sets the format that play uses
 * and fills the arrays the getters return, and if a step fails both arrays are left null.
 */
package net.galteza.volume;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;

/**
 *#------ XPlay ------
 */
public class XPlay extends AudioVals
{
     private byte[] gunbytes = null,
                    errorbytes = null;

     /**
      * playlen is the exact number of bytes play writes each call.
      */
     private final int ZERO = 0,
                       playlen = 2048;

     /**
      * Null until setVolumes runs; play needs it to request and open a line.
      */
     private AudioFormat format =
                         null;


     public final void setVolumes()
     {
            try {

               setAudioFormat();
               setGunBytes(  new File( "xdata/gun.au" ));
               setErrorBytes(new File( "xdata/error.au" ));

            } catch(Exception ex) {

                  gunbytes = null;
                  errorbytes = null;
            }
     }


     /**
      * Each call opens its own SourceDataLine and blocks in drain until the sound has played; at
      * 8000 one-byte frames a second, 2048 bytes last 0.256 seconds.
      */
     public final void play(  final byte[] data )
    {
        SourceDataLine sdl = null;
        try {

            sdl = (SourceDataLine)
            AudioSystem.getLine(new DataLine.Info(
            SourceDataLine.class, format));
            sdl.open (  format );
            sdl.start();
            sdl.write( data, ZERO, playlen );
            sdl.drain();
            sdl.stop();
            sdl.flush();
            sdl.close();

        } catch( Exception e ) {
                 // A failed write, as with no data loaded, still releases the line.
                 if( sdl != null ) sdl.close();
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

            // 8000 Hz, 8-bit unsigned, mono: one byte per sample frame, so array bytes map
            // straight to frames.
            format = new AudioFormat(
                     8000,//float sampleRate,
                     8,//int sampleSizeInBits,
                     1,//int channels,
                     false,//boolean signed,
                     true);//boolean bigEndian
    }


    /**
     * The array is sized from the file length and filled one byte at a time; index starts at -1
     * and is pre-incremented, so the first byte lands at 0.
     */
    private final void setGunBytes( final File file )throws Exception {
      int x = -1;
      int index = -1;
      gunbytes = new byte[(int)file.length()];
      InputStream  isx = new FileInputStream(file);
        while(( x = isx.read()) != -1) {
              gunbytes[++index] = (byte) x;
        }
        isx.close (   );
    }


    /**
     * Same single-byte loop as setGunBytes, for the error clip.
     */
    private final void setErrorBytes( final File file )throws Exception {
      int x = -1;
      int index = -1;
      errorbytes = new byte[(int)file.length()];
      InputStream  isx = new FileInputStream(file);
        while(( x = isx.read() ) != -1) {
              errorbytes[++index] = (byte)x;
        }
        isx.close();
    }
}
