package net.galteza.volume;

/**
 * Common base of the XPlay sound players.
 */
public class AudioVals {
}
