// Stand-in for CameraX internals (renamed by the shrinker), which no registry serves under these names: the members app/bridge2/MultiRoleHelper uses.
package streams;

import android.util.Range;

import camera2.DeviceInfoSource;
import impl.ConfigFactory;
import usecase.UseCaseBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StreamSpecHelper {
    private StreamSpecHelper() {
    }

    /** One configuration pair per use case, from its current configuration. */
    public static Map<Object, Object> suggestConfigs(List<? extends UseCaseBase> useCases, ConfigFactory factory,
                                                     DeviceInfoSource deviceInfo, Range<?> targetFrameRate) {
        Map<Object, Object> configs = new HashMap<>();
        for (UseCaseBase useCase : useCases) {
            ConfigPair pair = new ConfigPair();
            pair.defaultConfig = useCase.currentConfig;
            configs.put(useCase, pair);
        }
        return configs;
    }

    public static boolean requiresAttachment(UseCaseBase useCase) {
        return useCase.attachedStreamSpec != null;
    }
}
