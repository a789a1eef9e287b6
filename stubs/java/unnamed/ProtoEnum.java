/* Stand-in for the protobuf enum (Internal.EnumLite) Glance's layout proto enums implement. */
package unnamed;

public interface ProtoEnum {
}
