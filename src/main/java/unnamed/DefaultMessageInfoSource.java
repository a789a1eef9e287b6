/*
 * Resolves the message layout for a message class by asking that class's default instance to build
 * it, with behavior chosen by the kind byte. Only kind 0 does work: it accepts LiteMessage
 * subclasses, and isSupported applies the same test as getMessageInfo, so callers can check a type
 * before asking for its layout.
 */
package unnamed;

public final class DefaultMessageInfoSource implements MessageInfoSource {
    
    /**
     * Shared instance using kind 0, the only kind that supports any type.
     */
    public static final DefaultMessageInfoSource DEFAULT = new DefaultMessageInfoSource((byte)0);
    
    public final byte kind;

    public DefaultMessageInfoSource(byte kind) {
        this.kind = kind;
    }

    @Override public final MessageLayout getMessageInfo(Class messageType) {
        switch(this.kind) {

            case 0:
                if(LiteMessage.class.isAssignableFrom(messageType)) {
                    try {
                        final LiteMessage defaultInstance = (
                            (LiteMessage) LiteMessage.getDefaultInstance(
                                messageType.asSubclass(LiteMessage.class)
                            )
                        );
                        
                        return (MessageLayout) defaultInstance.buildMessageInfo(3);
                    } catch (Exception e) {
                        final var msg = "Unable to get message info for " + messageType.getName();
                        ErrorLog.log(msg, e);
                        throw new RuntimeException(msg, e);
                    }
                } else {
                    Errors.illegalArgument("Unsupported message type: " + messageType.getName());
                    return null;
                }

            default:
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override public final boolean isSupported(Class messageType) {
        switch(this.kind) {

            case 0:
                return LiteMessage.class.isAssignableFrom(messageType);
                
            default:
                return false;
        }
    }
}
