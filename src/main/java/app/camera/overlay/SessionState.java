package app.camera.overlay;

// The recording session: the name of its current output, or of the next one once that is prepared.
public class SessionState {
    public String outputPath = "";
}
