// Stand-in for the Tasks API's Continuation (play-services-tasks is not here): work run on a
// finished task.
package c7;

public interface a_2 {
    Object then(i_2 task) throws Exception;
}
