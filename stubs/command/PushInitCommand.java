// Stand-in for a class of the vivo push SDK (no registry serves it), written from its callers: the members app/push/task/PushCommandTask and taskrunner/DeferredTask use.
package command;

import java.util.List;

public class PushInitCommand extends PushCommandBase {
    public List<String> tags;
}
