package obretra.voice.recorder;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
