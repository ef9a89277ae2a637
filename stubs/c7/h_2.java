// Stand-in for the Tasks API's SuccessContinuation under its shortened name (play-services-tasks is not here).
package c7;

public interface h_2 {
    i_2 g(Object result) throws Exception;
}
