// Stand-in for the Play services task completion source: a task's result, once set.
package tasks;

public final class TaskResult {
    public boolean complete;
    public Object result;

    public void setResult(Object result) {
        this.result = result;
        this.complete = true;
    }
}
