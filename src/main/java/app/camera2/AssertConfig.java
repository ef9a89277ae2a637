package app.camera2;

// The assertion mode that CameraController.CameraCommands reads before its check.
public final class AssertConfig {
    public static int mode;

    private AssertConfig() {
    }
}
