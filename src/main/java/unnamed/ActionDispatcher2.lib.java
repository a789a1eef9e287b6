// The error banner's button ids of ActionDispatcher2 (2 to 5 and default: a Compose button bound to an
// AccountRecovery method) that no built file constructs, moved here verbatim out of its switch; the
// switch now returns Unit after ids 0 and 1. Left out of the build (left-out.txt). To bring them
// back, move the lines into the switch once a built file constructs those ids and the compose names
// they use (EmptyMarker.EMPTY, FunctionReference, ButtonStyle.*Content) exist.
package unnamed;
/*
            case 2:
                AccountRecovery accountRecovery3 = this.target;
                Composer composer = (Composer) a;
                int intValue = ((Integer) b).intValue();
                // The second argument is false only when the two low bits equal 2. For example, 2
                // gives false, while 3 and 0 give true.
                if (composer.shouldRender(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = composer.changed(accountRecovery3);
                    Object cached = composer.cachedValue();
                    // The method reference is rebuilt only when the target changed or nothing is
                    // cached yet. Otherwise recompositions reuse the same instance.
                    if (changed || cached == EmptyMarker.EMPTY) {
                        cached = new FunctionReference(0, accountRecovery3, AccountRecovery.class, "clearError", "clearError()V", 0, (byte) 14);
                        composer.updateCachedValue(cached);
                    }
                    ButtonImpl.render((ActionRunnable) ((FunctionReference2) cached), null, false, null, null, null, ButtonStyle.clearErrorContent, composer, 805306368, 510);
                } else {
                    composer.skip();
                }
                return unit;
            case 3:
                AccountRecovery accountRecovery4 = this.target;
                Composer composer2 = (Composer) a;
                int intValue2 = ((Integer) b).intValue();
                if (composer2.shouldRender(intValue2 & 1, (intValue2 & 3) != 2)) {
                    boolean changed2 = composer2.changed(accountRecovery4);
                    Object cached2 = composer2.cachedValue();
                    if (changed2 || cached2 == EmptyMarker.EMPTY) {
                        cached2 = new FunctionReference(0, accountRecovery4, AccountRecovery.class, "emptyGroupSeen", "emptyGroupSeen()V", 0, (byte) 17);
                        composer2.updateCachedValue(cached2);
                    }
                    ButtonImpl.render((ActionRunnable) ((FunctionReference2) cached2), null, false, null, null, null, ButtonStyle.emptyGroupSeenContent, composer2, 805306368, 510);
                } else {
                    composer2.skip();
                }
                return unit;
            case 4:
                AccountRecovery accountRecovery5 = this.target;
                Composer composer3 = (Composer) a;
                int intValue3 = ((Integer) b).intValue();
                if (composer3.shouldRender(intValue3 & 1, (intValue3 & 3) != 2)) {
                    boolean changed3 = composer3.changed(accountRecovery5);
                    Object cached3 = composer3.cachedValue();
                    if (changed3 || cached3 == EmptyMarker.EMPTY) {
                        cached3 = new FunctionReference(0, accountRecovery5, AccountRecovery.class, "keyChangeSeen", "keyChangeSeen()V", 0, (byte) 19);
                        composer3.updateCachedValue(cached3);
                    }
                    ButtonImpl.render((ActionRunnable) ((FunctionReference2) cached3), null, false, null, null, null, ButtonStyle.keyChangeSeenContent, composer3, 805306368, 510);
                } else {
                    composer3.skip();
                }
                return unit;
            case 5:
                AccountRecovery accountRecovery6 = this.target;
                Composer composer4 = (Composer) a;
                int intValue4 = ((Integer) b).intValue();
                if (composer4.shouldRender(intValue4 & 1, (intValue4 & 3) != 2)) {
                    boolean changed4 = composer4.changed(accountRecovery6);
                    Object cached4 = composer4.cachedValue();
                    if (changed4 || cached4 == EmptyMarker.EMPTY) {
                        cached4 = new FunctionReference(0, accountRecovery6, AccountRecovery.class, "dismissInvite", "dismissInvite()V", 0, (byte) 11);
                        composer4.updateCachedValue(cached4);
                    }
                    ButtonImpl.render((ActionRunnable) ((FunctionReference2) cached4), null, false, null, null, null, ButtonStyle.dismissInviteContent, composer4, 805306368, 510);
                } else {
                    composer4.skip();
                }
                return unit;
            // Any id not listed above, including negative bytes, lands here and binds undoRemove.
            default:
                AccountRecovery accountRecovery7 = this.target;
                Composer composer5 = (Composer) a;
                int intValue5 = ((Integer) b).intValue();
                if (composer5.shouldRender(intValue5 & 1, (intValue5 & 3) != 2)) {
                    boolean changed5 = composer5.changed(accountRecovery7);
                    Object cached5 = composer5.cachedValue();
                    if (changed5 || cached5 == EmptyMarker.EMPTY) {
                        cached5 = new FunctionReference(0, accountRecovery7, AccountRecovery.class, "undoRemove", "undoRemove()V", 0, (byte) 9);
                        composer5.updateCachedValue(cached5);
                    }
                    ButtonImpl.render((ActionRunnable) ((FunctionReference2) cached5), null, false, null, null, null, ButtonStyle.undoRemoveContent, composer5, 805306368, 510);
                } else {
                    composer5.skip();
                }
                return unit;
*/
