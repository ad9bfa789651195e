// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package video;

import java.util.Collections;
import java.util.Set;

import usecase.UseCaseBase;

public class StreamSharingCase extends UseCaseBase {
    public static Set<Object> captureTypesOf(UseCaseBase useCase) {
        return Collections.singleton(useCase.currentConfig.getCaptureType());
    }
}
