// Stand-in for androidx.biometric's fingerprint dialog fragment (an AAR on Google's repository,
// not on Maven Central), under the name its caller uses: its context and its dialog model.
package s;

import android.content.Context;

public class B_2 {

    /** The dialog's state and help message. */
    public static final class DialogModel {

        public int state;

        public CharSequence helpMessage;

        /** Sets the dialog state. */
        public void f(int state) {
            this.state = state;
        }

        /** Sets the help message. */
        public void e(CharSequence helpMessage) {
            this.helpMessage = helpMessage;
        }
    }

    public final DialogModel n1 = new DialogModel();

    public Context context;

    /** The context the fragment is attached to, or null. */
    public Context j() {
        return context;
    }
}
