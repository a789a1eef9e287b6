/*
 * Stand-in for the app's native core, the uniffi library "yo" (libyo.so), which both uniffi.yo and
 * uniffi.oy load. It exports every symbol their UniffiLib classes register, speaks the uniffi ABI
 * (RustBuffer, RustCallStatus, handles, callback vtables), and does the core's work plainly: an
 * account's state is kept in the StateDb file it is given (sealed with the state key), and all it
 * sends to or gets from the hub goes through the HttpTransport callback it is handed, to the hub
 * stand-in in stubs/java/hub (tab-separated text lines, bytes in hex).
 * The parts: yo_base.c (buffers, encoding, hashing, handles, HTTP), yo_client.c (YoClient, StateDb,
 * hub calls), yo_product.c (product_*, list_*, username_* rules and texts), yo_list.c (YoList,
 * YoNameField), yo_exports.c (checksums, contract version, futures, oy entry points).
 */
#define _GNU_SOURCE
#include "yo_base.c"
#include "yo_client.c"
#include "yo_product.c"
#include "yo_list.c"
#include "yo_exports.c"
