// Stand-in for the Tasks API's Tasks under its shortened name (play-services-tasks is not here).
package c7;

public final class l_2 {
    private l_2() {
    }

    /** A task already completed with the result. */
    public static i_2 e(Object result) {
        i_2 task = new i_2();
        task.setResult(result);
        return task;
    }
}
