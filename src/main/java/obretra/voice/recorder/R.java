package obretra.voice.recorder;

public final class R {
}
