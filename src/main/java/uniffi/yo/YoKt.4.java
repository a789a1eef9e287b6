package uniffi.yo;

import com.sun.jna.Pointer;

import java.util.List;

import unnamed.CallStatusErrors;
import unnamed.SlotIndex;
import unnamed.Unreachable;

/**
 * Top-level functions that call into the native library. Each takes the shared status pointer,
 * passes it as the last native argument, checks its first byte, and lifts the result only on
 * success. Apart from sealMedia, failures go through CallStatusErrors.takeError with the null
 * handler, so these functions raise no typed YoException.
 */
public final class YoKt {
  public static final ProductShareLimits productShareLimits() {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_share_limits(status);
    // A non-zero status byte means the Rust call failed.
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    // The result buffer is lifted only after the status check, so a failed call's result is never
    // decoded.
    return FfiConverterTypeProductShareLimits.INSTANCE.lift(result);
  }

  public static final String productShareSubtitle_t3GQkyU(int incoming_count, int limit, ProductLanguage language) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_share_subtitle(FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(incoming_count), FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(limit), FfiConverterTypeProductLanguage.INSTANCE.lower(language), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterString.INSTANCE.lift(result);
  }

  public static final boolean productShowNotificationRow(boolean can_request_permission, boolean has_identity) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    byte result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_show_notification_row(FfiConverterBoolean.INSTANCE.lower(can_request_permission), FfiConverterBoolean.INSTANCE.lower(has_identity), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterBoolean.INSTANCE.lift(result);
  }

  public static final int productSoundLimit() {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    int result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_sound_limit(status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterUInt.INSTANCE.lift_OGnWXxg(result);
  }

  /**
   * The result may be null because it is lifted with the optional converter, unlike the plain
   * sequences returned by the widget selections.
   */
  public static final SlotIndex productSoundSlot(List<Boolean> occupied) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_sound_slot(FfiConverterSequenceBoolean.INSTANCE.lower(occupied), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterOptionalUInt.INSTANCE.lift(result);
  }

  public static final ProductStatus productStatusSummary(ProductHealth health, ProductLanguage language) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_status_summary(FfiConverterTypeProductHealth.INSTANCE.lower(health), FfiConverterTypeProductLanguage.INSTANCE.lower(language), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterTypeProductStatus.INSTANCE.lift(result);
  }

  public static final String productText(ProductText key, ProductLanguage language) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_text(FfiConverterTypeProductText.INSTANCE.lower(key), FfiConverterTypeProductLanguage.INSTANCE.lower(language), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterString.INSTANCE.lift(result);
  }

  public static final double productUndoSeconds(double pending_action_count) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    double result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_undo_seconds(FfiConverterDouble.INSTANCE.lower(pending_action_count), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterDouble.INSTANCE.lift(result);
  }

  public static final int productVideoLimitBytes() {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    int result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_video_limit_bytes(status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterUInt.INSTANCE.lift_OGnWXxg(result);
  }

  public static final String productVideoLimitLabel() {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_video_limit_label(status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterString.INSTANCE.lift(result);
  }

  public static final int productVideoLimitMs() {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    int result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_video_limit_ms(status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterUInt.INSTANCE.lift_OGnWXxg(result);
  }

  public static final boolean productWidgetEligible(boolean has_identity, boolean has_replacement_identity, boolean reveal_identity) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    byte result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_widget_eligible(FfiConverterBoolean.INSTANCE.lower(has_identity), FfiConverterBoolean.INSTANCE.lower(has_replacement_identity), FfiConverterBoolean.INSTANCE.lower(reveal_identity), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterBoolean.INSTANCE.lift(result);
  }

  /**
   * Both id lists are turned into native buffers before the call so that all arguments are ready
   * in the order the native function expects. The result is a sequence with one SlotIndex per
   * entry that the native side picks.
   */
  public static final List<SlotIndex> productWidgetIdSelection_LRKxwks(List<String> friend_ids, List<String> hidden_ids, boolean reveal_identity, int reserved_small, int reserved_medium) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue friendIds = FfiConverterSequenceString.INSTANCE.lower(friend_ids);
    RustBuffer.ByValue hiddenIds = FfiConverterSequenceString.INSTANCE.lower(hidden_ids);
    byte reveal = FfiConverterBoolean.INSTANCE.lower(reveal_identity);
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_widget_id_selection(friendIds, hiddenIds, reveal, FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(reserved_small), FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(reserved_medium), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterSequenceUInt.INSTANCE.lift(result);
  }

  /**
   * Entries in incoming must be non-null, but hidden is lowered as a sequence of optional friends
   * and may hold null entries.
   */
  public static final List<SlotIndex> productWidgetSelection_uqS13hg(List<ProductWidgetFriend> incoming, List<ProductWidgetFriend> hidden, int reserved_small, int reserved_medium) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue incomingFriends = FfiConverterSequenceTypeProductWidgetFriend.INSTANCE.lower(incoming);
    // The optional converter is used here, not the plain one used for incoming, so null entries in
    // hidden are accepted.
    RustBuffer.ByValue hiddenFriends = FfiConverterSequenceOptionalTypeProductWidgetFriend.INSTANCE.lower(hidden);
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_product_widget_selection(incomingFriends, hiddenFriends, FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(reserved_small), FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(reserved_medium), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterSequenceUInt.INSTANCE.lift(result);
  }

  /**
   * A null return is possible because the result is lifted as an optional string.
   */
  public static final String recoveryKeyParse(String input) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_recovery_key_parse(FfiConverterString.INSTANCE.lower(input), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterOptionalString.INSTANCE.lift(result);
  }

  public static final boolean retryLater(YoException error) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    byte result = UniffiLib.INSTANCE.uniffi_yo_fn_func_retry_later(FfiConverterTypeYoError.INSTANCE.lower(error), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterBoolean.INSTANCE.lift(result);
  }

  /**
   * This is the only function here with a typed error. A native failure reaches YoException's
   * handler rather than the null handler the other calls use.
   */
  public static final SealedMedia sealMedia_lwaoQsk(byte[] body, short max_bytes, short max_dimension) {
    // The handler is read before the call so the failure path can use it without another lookup.
    YoException.ErrorHandler handler = YoException.ErrorHandler;
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue bodyBuffer = FfiConverterByteArray.INSTANCE.lower(body);
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_seal_media(bodyBuffer, FfiConverterUShort.INSTANCE.lower_xj2QHRw(max_bytes), FfiConverterUShort.INSTANCE.lower_xj2QHRw(max_dimension), status);
    // The check is inverted compared with the other functions: success returns straight away and
    // everything below handles failure.
    if (status.getByte(0L) == 0) {
      return FfiConverterTypeSealedMedia.INSTANCE.lift(result);
    }
    // takeFailure removes the failure from the shared buffer before the handler sees it, so the
    // error is read only once.
    uniffiHandleCallError(handler, buffer.takeFailure(status));
    // uniffiHandleCallError is expected to throw before reaching here.
    Unreachable.fail();
    // This line exists only so every path returns a value. It is not reached when the handler
    // throws.
    return null;
  }

  public static final SendTarget sendTarget(String call_id) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_send_target(FfiConverterString.INSTANCE.lower(call_id), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterTypeSendTarget.INSTANCE.lift(result);
  }

  /**
   * A null result is possible because the result is lifted as an optional SyncedItem, so callers
   * must handle a missing item.
   */
  public static final SyncedItem syncedItemDecode(byte[] data) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_synced_item_decode(FfiConverterByteArray.INSTANCE.lower(data), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterOptionalTypeSyncedItem.INSTANCE.lift(result);
  }

  public static final byte[] syncedItemEncode(SyncedItem item) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_synced_item_encode(FfiConverterTypeSyncedItem.INSTANCE.lower(item), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterByteArray.INSTANCE.lift(result);
  }

  /**
   * This may return null. The result uses the optional converter even though the argument is a
   * plain SyncedItem.
   */
  public static final SyncedItem syncedItemUpgraded(SyncedItem data) {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_yo_fn_func_synced_item_upgraded(FfiConverterTypeSyncedItem.INSTANCE.lower(data), status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterOptionalTypeSyncedItem.INSTANCE.lift(result);
  }

  /**
   * This reads a value from the native side on every call, and it crosses the boundary as a Java
   * long.
   */
  public static final long syncedItemVersion() {
    UniffiRustCallStatusBuffer buffer = UniffiRustCallStatusBuffer.INSTANCE;
    Pointer status = buffer.get();
    long result = UniffiLib.INSTANCE.uniffi_yo_fn_func_synced_item_version(status);
    if (status.getByte(0L) != 0) {
      throw CallStatusErrors.takeError(buffer, status, UniffiNullRustCallStatusErrorHandler.INSTANCE);
    }
    return FfiConverterLong.INSTANCE.lift(result);
  }
}
