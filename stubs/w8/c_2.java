// Stand-in for Flutter engine internals (renamed by the shrinker), which no registry serves under these names: the members app/holder/TaggedHolder uses.
package w8;

import android.app.Activity;

public class c_2 extends Activity {
}
