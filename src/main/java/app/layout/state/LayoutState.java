/*
 * Holds a kind code and two ints, mStartLine and state. getEncoding turns state into an int
 * through a fixed table, and toString prints a layout summary for kind 6.
 */
package app.layout.state;

public final class LayoutState {
    public final int kind;
    public LayoutState(int kindOrLayoutDirection) {
        kind = kindOrLayoutDirection;
    }

    public int mStartLine;
    public int state;

    public int getEncoding() {
        switch (kind) {
            // Table: state 2 gives 10, 5 gives 11, 29 gives 12, 42 gives 16, 22 gives 1073741824
            // and 23 gives 15; any other value gives 0.
            case 2: return state != 2 ? state != 5 ? state != 29 ? state != 42 ? state != 22 ? state != 23 ? 0 : 15 : 1073741824 : 16 : 12 : 11 : 10;
            default: return state != 2 ? state != 5 ? state != 29 ? state != 42 ? state != 22 ? state != 23 ? 0 : 15 : 1073741824 : 16 : 12 : 11 : 10;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 6: {
                final StringBuilder sb = new StringBuilder();
                // The summary prints 0 for the first four fields and shows state under the
                // mEndLine label.
                sb.append("LayoutState{mAvailable=");
                sb.append(0);
                sb.append(", mCurrentPosition=");
                sb.append(0);
                sb.append(", mItemDirection=");
                sb.append(0);
                sb.append(", mLayoutDirection=");
                sb.append(0);
                sb.append(", mStartLine=");
                sb.append(mStartLine);
                sb.append(", mEndLine=");
                return sb.append(state).append('}').toString();
            }
            default: return super.toString();
        }
    }

    /**
     * Unlike the one-argument form, the third argument becomes kind and the first two fill
     * mStartLine and state.
     */
    public LayoutState(int dimClass, int width, int i) {
        kind = i;
        mStartLine = dimClass;
        state = width;
    }

}
