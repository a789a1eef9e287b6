package unnamed;

import java.io.Serializable;

/**
 * Marker-only subtype of {@link WrapperBase}.
 */
public final class SerializableWrapper extends WrapperBase implements Serializable {
}
