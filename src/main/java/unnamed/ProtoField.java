package unnamed;

/**
 * One field of a protobuf message as CrashReportDecoder.decodeFields reads it: its number and
 * either its varint value or its length-delimited bytes.
 */
public final class ProtoField {
    public final long varintValue;
    public final byte[] bytesValue;
    public final int fieldNumber;
    /** 2 for a length-delimited field, 4 for a varint (the decoder's marks). */
    public final int mask;

    public ProtoField(long varintValue, byte[] bytesValue, int fieldNumber, int mask) {
        this.varintValue = varintValue;
        this.bytesValue = bytesValue;
        this.fieldNumber = fieldNumber;
        this.mask = mask;
    }
}
