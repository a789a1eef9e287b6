/*
 * Returns one camera value on demand, chosen by kind from the shared CameraState. Kind 0 reports
 * whether high-speed capture is listed, kind 1 the largest available size, kind 2 a SizeMap over
 * the stream configuration, and any other kind the high-speed video sizes. A result may be false,
 * null or an empty list when the camera reports nothing, so callers must handle that.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.Iterator;
import java.util.List;

public final class CameraSizeProvider implements Task {
    public CameraState state;

    public final byte kind;

    public CameraSizeProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object getValue() {
        byte kind = this.kind;
        Object target = null;
        CameraState cameraState = this.state;
        switch (kind) {
            case 0: {
                CameraProperties info = cameraState.info;
                CameraCharacteristics.Key key = CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES;
                key.getClass();
                // A missing capability array counts as unsupported, giving false.
                int[] value = (int[]) ((CharacteristicsReader) info).get(key);
                boolean found = false;
                if (value != null) {
                    for (int element : value) {
                        // 9: constrained high-speed video capability
                        if (element == 9) {
                            found = true;
                            break;
                        }
                    }
                }
                return found;
            }
            case 1: {
                List sizes = (List) cameraState.sizesFlow.getValue();
                // An empty size list is treated like no list and yields null.
                List list = sizes.isEmpty() ? null : sizes;
                if (list != null) {
                    Iterator iterator = list.iterator();
                    if (iterator.hasNext()) {
                        Object next = iterator.next();
                        // keeps the size with the largest area
                        if (iterator.hasNext()) {
                            int area = SizeArea.area((Size) next);
                            do {
                                Object curr = iterator.next();
                                int area2 = SizeArea.area((Size) curr);
                                // The strict < keeps the earlier size on ties; for example, areas
                                // 100, 300, 300 keep the second element.
                                if (area < area2) {
                                    next = curr;
                                    area = area2;
                                }
                            } while (iterator.hasNext());
                        }
                        target = (Size) next;
                    } else {
                        CodecSelector.throwNoSuchElement();
                    }
                }
                return target;
            }
            case 2: {
                CameraProperties info = cameraState.info;
                CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                key.getClass();
                StreamConfigurationMap value = (StreamConfigurationMap) ((CharacteristicsReader) info).get(key);
                if (value != null) {
                    // The map is wrapped together with info; when the map is absent the warning is
                    // logged and null is returned.
                    target = new SizeMap(value, info);
                } else {
                    Logger.warn("Cannot retrieve SCALER_STREAM_CONFIGURATION_MAP");
                }
                return target;
            }
            default: {
                Size[] arr = null;
                // Reads the SizeMap held by highSpeedFlow. When its map is null, an empty list is
                // returned instead of null.
                StreamConfigurationMap configurationMap = (StreamConfigurationMap) ((SizeMap) cameraState.highSpeedFlow.getValue()).wrapper.map;
                if (configurationMap != null) {
                    arr = configurationMap.getHighSpeedVideoSizes();
                    target = arr;
                }
                return (target != null) ? ListUtils.toList(arr) : EmptyItems.INSTANCE;
            }
        }
    }
}
