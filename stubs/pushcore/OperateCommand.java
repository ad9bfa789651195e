package pushcore;

/**
 * Stand-in for the vivo push SDK's operation command, which no registry serves: the operation's
 * type and how often a day it may run.
 */
public final class OperateCommand {
    public final int type;
    public final int dailyLimit;

    public OperateCommand(int type, int dailyLimit) {
        this.type = type;
        this.dailyLimit = dailyLimit;
    }
}
