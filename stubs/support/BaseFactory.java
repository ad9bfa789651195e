// Stand-in for Play-services internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package support;

import loader.Loader;
import loader.LoaderFactory;

public class BaseFactory implements LoaderFactory {
    public final int kind;

    public BaseFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Loader build() {
        return new Loader() {
        };
    }
}
