/*
 * Builds compact crash text from three sources: a stack trace text, a live Throwable and a
 * protobuf-encoded crash report. formatStackTrace looks at no more than the first 64 frames and
 * keeps those that formatFrame accepts. symbolicate decodes the report with decodeFields, which
 * reads keys, lengths and values through readVarint, sharing one cursor. It walks nested messages
 * down to frame records and renders the allowed native library frames. Throwables raised inside
 * symbolicate are caught there rather than escaping.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import kotlin.Result;

/**
 * Turns stack traces and encoded crash reports into short lists of app frames.
 */
public abstract class CrashReportDecoder {

    /**
     * Matches every character that is not a letter, digit, underscore, dollar sign or angle
     * bracket; formatFrame deletes all such characters from method names.
     */
    public static final hw3 sanitizePattern = new hw3("[^A-Za-z0-9_$<>]");

    /**
     * For "at app.jalvero.android.Main.run(Main.kt:42)" it captures "app.jalvero.android.Main",
     * "run" and "42"; the line number may be negative.
     */
    public static final hw3 framePattern = new hw3("at ([A-Za-z0-9_$.]+)\\.([^\\s.()/]+)\\([^()]*:(-?\\d+)\\)");

    /**
     * Reformats the lines of a stack trace text, keeping at most 64 results.
     */
    public static String formatLines(String lines) {
        // The input is layered into a lazy pipeline: each m41 takes the previous stage in b and a
        // step in c. FunctionStep 21, the bd4.P stage, steps 22 and 23 and the filter are stacked
        // in the order built, then bd4.R with 64 and bd4.Q join the results with newlines.
        sf0 asSequence = jp4.a0(lines);
        FunctionStep t = new FunctionStep((byte) 21);
        m41 m41Var = new m41((byte) 0);
        m41Var.b = asSequence;
        m41Var.c = t;
        // The fence orders the stores into b and c before the wrapper is handed to the next stage.
        VarHandle.storeStoreFence();
        vc4 b41Var = bd4.P(m41Var, 1);
        FunctionStep z1 = new FunctionStep((byte) 22);
        m41 m41Var3 = new m41((byte) 2);
        m41Var3.b = b41Var;
        m41Var3.c = z1;
        VarHandle.storeStoreFence();
        FunctionStep b53 = new FunctionStep((byte) 23);
        m41 m41Var2 = new m41((byte) 3);
        m41Var2.b = m41Var3;
        m41Var2.c = b53;
        FilterStep z12 = new FilterStep((byte) 17);
        return bd4.Q(bd4.R(new qf1(m41Var2, false, z12), 64), "\n");
    }

    /**
     * Splits protobuf-encoded bytes into at most 4096 fields; fixed-width
     * fields are skipped.
     */
    public static ArrayList decodeFields(byte[] bArr) {
        // The X of cw3 is the read position shared with readVarint, which advances it past each
        // varint it reads.
        cw3 cursor = new cw3();
        ArrayList arrayList = new ArrayList<>();
        // Decoding stops at the end of the input or after 4096 fields, whichever comes first; any
        // remaining bytes are ignored.
        while (cursor.X < bArr.length && arrayList.size() < 4096) {
            long varint = readVarint(cursor, bArr);
            // The key varint holds the field number above its low three bits and the wire type in
            // them: key byte 0x08 gives field 1 with type 0, and 0x12 gives field 2 with type 2.
            int fieldNumber = (int) (varint >>> 3);
            // Field number 0, or a key large enough to turn negative as an int, is reported
            // through qs0.m and the method returns null.
            if (fieldNumber <= 0) {
                qs0.m("Failed requirement.");
                return null;
            }
            int wireType = (int) (varint & 7L);
            if (wireType != 0) {
                if (wireType != 1) {
                    if (wireType != 2) {
                        // Type 5 is a 4-byte fixed field and is skipped when all 4 bytes fit in
                        // the input.
                        if (wireType == 5) {
                            int end = cursor.X + 4;
                            if (end <= bArr.length) {
                                cursor.X = end;
                                continue;
                            }
                            qs0.m("Failed requirement.");
                            return null;
                        }
                        // Wire types 3, 4, 6 and 7 are not handled and end decoding with null.
                        qs0.n("wire");
                        return null;
                    }
                    // A negative length, or one longer than the bytes left after the cursor, is
                    // rejected.
                    long length = readVarint(cursor, bArr);
                    if (length >= 0L) {
                        int total = bArr.length;
                        int start = cursor.X;
                        if (length <= total - start) {
                            int end = (int) length + start;
                            // The field keeps the bytes from xk.l0 over start to end with 0 as its
                            // varint value: length 3 at position 10 covers bytes 10 to 12 and
                            // moves the cursor to 13.
                            arrayList.add(new ProtoField(0L, xk.l0(bArr, start, end), fieldNumber, 2));
                            cursor.X = end;
                            continue;
                        }
                    }
                    qs0.m("Failed requirement.");
                    return null;
                }
                // Type 1 is an 8-byte fixed field, skipped the same way when it fits.
                int end = cursor.X + 8;
                if (end <= bArr.length) {
                    cursor.X = end;
                    continue;
                }
                qs0.m("Failed requirement.");
                return null;
            }
            // A varint field stores its value and no bytes.
            arrayList.add(new ProtoField(readVarint(cursor, bArr), null, fieldNumber, 4));
        }
        return arrayList;
    }

    /**
     * Reads a base-128 varint of at most 10 bytes and advances the cursor.
     */
    public static final long readVarint(cw3 cursor, byte[] bArr) {
        // Each byte adds its low 7 bits, shifted 7 bits further than the previous byte, and a byte
        // below 128 ends the number. For example, bytes 0x96 0x01 give 0x16 plus 1 shifted by 7,
        // which is 150.
        long value = 0L;
        for (int i = 0; i < 10; i++) {
            int position = cursor.X;
            // Running out of input in the middle of a number is reported through qs0.m, and 0 is
            // returned.
            if (position >= bArr.length) {
                qs0.m("Failed requirement.");
                return 0L;
            }
            cursor.X = position + 1;
            byte current = bArr[position];
            value |= (long) (current & 0x7f) << i * 7;
            if ((current & 0xff) < 128) {
                return value;
            }
        }
        // Ten bytes that all have the high bit set are longer than a 64-bit varint can be and are
        // reported through qs0.n.
        qs0.n("varint");
        return 0L;
    }

    /**
     * Formats a single stack frame, keeping only app and uniffi frames.
     */
    public static String formatFrame(int lineNumber, String className, String methodName) {
        // Classes that qp4.N matches against neither of the two fixed package names yield null,
        // and callers drop those frames.
        if (!qp4.N(className, "app.jalvero.android.", false) && !qp4.N(className, "uniffi.yo.", false)) {
            return null;
        }
        hw3 pattern = sanitizePattern;
        // Deleting the disallowed characters turns a method name such as "invoke-abc" into
        // "invokeabc" before it is passed to jp4.m0 with 100.
        String sanitizedMethod = pattern.X.matcher(methodName).replaceAll("");
        String truncated = jp4.m0(100, sanitizedMethod);
        // Produces lines such as "app.jalvero.android.Main.run:42".
        return new StringBuilder(className).append(".").append(truncated).append(":").append(lineNumber).toString();
    }

    public static String formatStackTrace(Throwable throwable) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        Iterable frames;
        // A trace longer than 64 elements is cut to elements 0 through 63; a trace of 64 or fewer
        // is used as it is.
        if (64 >= stackTrace.length) {
            frames = xk.D0(stackTrace);
        } else {
            frames = Arrays.asList(xk.m0(stackTrace, 0, 64));
        }
        ArrayList arrayList = new ArrayList<>();
        for (StackTraceElement stackTraceElement : (Iterable<StackTraceElement>) frames) {
            String className = stackTraceElement.getClassName();
            String methodName = stackTraceElement.getMethodName();
            String frame = formatFrame(stackTraceElement.getLineNumber(), className, methodName);
            if (frame != null) {
                arrayList.add(frame);
            }
        }
        // Accepted frames are joined with newlines in stack order.
        return mf0.I0(arrayList, "\n", null, null, null, 62);
    }

    /**
     * Extracts frames of known native libraries from an encoded crash report as
     * "library +0xoffset" lines; returns an empty string when decoding fails.
     */
    public static String symbolicate(byte[] bArr) {
        Object result;
        try {
            // Inputs larger than 1048576 bytes are refused before any decoding starts.
            if (bArr.length > 1048576) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // A null result from a malformed top-level message makes the size call throw, which
            // sends control to the catch below.
            ArrayList fields = decodeFields(bArr);
            int size = fields.size();
            int i = 0;
            Object candidate;
            // The first top-level field 6 supplies the id of the wanted entry; targetId stays null
            // when there is none, and then no entry can match.
            do {
                if (i >= size) {
                    candidate = null;
                    break;
                }
                candidate = fields.get(i);
                i++;
            } while (((ProtoField) candidate).fieldNumber != 6);
            ProtoField idField = (ProtoField) candidate;
            Long targetId;
            if (idField != null) {
                targetId = idField.varintValue;
            } else {
                targetId = null;
            }

            ArrayList entries = new ArrayList<>();
            int fieldCount = fields.size();
            int j = 0;
            // Every top-level field 16 is an entry message, and each one is decoded separately
            // into its own field list.
            while (j < fieldCount) {
                Object field = fields.get(j);
                j++;
                if (((ProtoField) field).fieldNumber == 16) {
                    entries.add(field);
                }
            }
            ArrayList decodedEntries = new ArrayList<>(nf0.q0(entries, 10));
            int entryCount = entries.size();
            int k = 0;
            while (k < entryCount) {
                Object entry = entries.get(k);
                k++;
                decodedEntries.add(decodeFields(((ProtoField) entry).bytesValue));
            }

            // Find the entry whose field 1 equals the id from field 6.
            int decodedCount = decodedEntries.size();
            int m = 0;
            Object match;
            // Empty entries are skipped, and when no entry matches, match ends as null.
            search: while (true) {
                if (m >= decodedCount) {
                    match = null;
                    break;
                }
                match = decodedEntries.get(m);
                m++;
                List entryFields = (List) match;
                if (entryFields != null && entryFields.isEmpty()) {
                    continue;
                }
                Iterator iterator = entryFields.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        continue search;
                    }
                    ProtoField entryField = (ProtoField) iterator.next();
                    if (entryField.fieldNumber == 1) {
                        long id = entryField.varintValue;
                        if (targetId != null && id == targetId.longValue()) {
                            break;
                        }
                    }
                }
                break;
            }

            Iterable matched = (List) match;
            Iterable nestedFields;
            // Inside the matched entry, the first field 2 holds a nested message, and its field 4
            // items are the frames. When there is no match or no field 2, y71.X is iterated
            // instead.
            if (matched != null) {
                Iterator iterator = matched.iterator();
                Object nestedCandidate;
                do {
                    if (!iterator.hasNext()) {
                        nestedCandidate = null;
                        break;
                    }
                    nestedCandidate = iterator.next();
                } while (((ProtoField) nestedCandidate).fieldNumber != 2);
                ProtoField nested = (ProtoField) nestedCandidate;
                if (nested != null) {
                    nestedFields = decodeFields(nested.bytesValue);
                } else {
                    nestedFields = null;
                }
            } else {
                nestedFields = null;
            }
            Iterable frameSource = nestedFields == null ? y71.X : nestedFields;
            ArrayList frameFields = new ArrayList<>();
            for (Object frameField : frameSource) {
                if (((ProtoField) frameField).fieldNumber == 4) {
                    frameFields.add(frameField);
                }
            }
            Iterable limited = mf0.V0(frameFields, 64);
            ArrayList lines = new ArrayList<>();
            for (ProtoField frame : (Iterable<ProtoField>) limited) {
                // In each frame, field 6 carries a path and field 1 carries the offset. The file
                // name is the text after the slash found by jp4.Z, or the whole path when there is
                // none.
                ArrayList frameParts = decodeFields(frame.bytesValue);
                int partCount = frameParts.size();
                int p = 0;
                Object nameCandidate;
                do {
                    if (p >= partCount) {
                        nameCandidate = null;
                        break;
                    }
                    nameCandidate = frameParts.get(p);
                    p++;
                } while (((ProtoField) nameCandidate).fieldNumber != 6);
                ProtoField nameField = (ProtoField) nameCandidate;
                String fileName;
                if (nameField != null) {
                    byte[] nameBytes = nameField.bytesValue;
                    // The path bytes are decoded with the uc0.a charset.
                    fileName = new String(nameBytes, uc0.a);
                    int slash = jp4.Z(fileName, '/', 0, 6);
                    if (slash != -1) {
                        slash++;
                        fileName = fileName.substring(slash, fileName.length());
                    }
                } else {
                    fileName = null;
                }
                // A frame whose file name is not one of the five listed libraries or base.apk
                // yields no line.
                if (fileName == null || !xk.E0(new String[]{"libyo.so", "libc.so", "libart.so", "libandroid_runtime.so",
                        "libc++_shared.so", "base.apk"}).contains(fileName)) {
                    fileName = null;
                }
                String line;
                if (fileName != null) {
                    int q = 0;
                    Object offsetCandidate;
                    do {
                        if (q >= partCount) {
                            offsetCandidate = null;
                            break;
                        }
                        offsetCandidate = frameParts.get(q);
                        q++;
                    } while (((ProtoField) offsetCandidate).fieldNumber != 1);
                    ProtoField offsetField = (ProtoField) offsetCandidate;
                    // A frame with no field 1 is shown with offset 0.
                    long offset = offsetField != null ? offsetField.varintValue : 0L;
                    fr2.p(16);
                    line = fileName + " +0x" + fc2.K(16, offset);
                } else {
                    line = null;
                }
                if (line != null) {
                    lines.add(line);
                }
            }
            result = mf0.I0(lines, "\n", null, null, null, 62);
        } catch (Throwable y4) {
            result = b72.j(y4);
        }
        // Any throwable in the block is caught and passed to b72.j; if that gives a Result.Failure
        // the method returns an empty string, otherwise it returns the joined lines.
        return (String) (result instanceof Result.Failure ? "" : result);
    }
}
