/*
 * Serves one file from an SMB share to local HTTP clients. start copies the share host,
 * credentials, share name and file path into fields of the shared instance, binds a loopback
 * ServerSocket on port 8181 when none exists, and runs acceptLoop on a daemon thread. acceptLoop
 * hands each accepted socket to a ClientHandler. Each handler's own daemon thread opens the file
 * through smbj using those fields, parses the request from one buffered read, and answers through
 * sendResponse, which closes the socket on every path. Handlers also write contentLength,
 * allocationSize and fileHandle back into the shared instance, so these hold whatever the last
 * handler wrote; stop closes the listening socket to end acceptLoop, and getUri builds an address
 * from its port.
 */
package app.player;

import android.net.Uri;
import android.util.Log;

import com.google.common.collect.Interners$2;
import com.google.firebase.iid.FirebaseInstanceId$1;
import com.google.firebase.storage.FirebaseStorage$2;
import com.google.rpc.context.AttributeContextProto$1;

import com.hierynomus.mssmb2.SMB2ShareAccess;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

import text.StringDecoder;

import com.hierynomus.smbj.SMBClient;

import com.hierynomus.smbj.auth.AuthenticationContext;

import com.hierynomus.smbj.share.File;
import com.hierynomus.smbj.share.Share;

import com.hierynomus.msfscc.fileinformation.FileAllInformation;

import com.hierynomus.mssmb2.SMB2CreateOptions;
import com.hierynomus.mssmb2.SMB2CreateDisposition;
import com.hierynomus.msdtyp.AccessMask;
import com.hierynomus.msfscc.FileAttributes;
import com.hierynomus.smbj.connection.Connection;
import com.hierynomus.smbj.session.Session;
import com.hierynomus.smbj.share.DiskShare;

/**
 * Holds the server settings and the listening socket. All handlers read and write this one
 * object's fields without locking, so a handler sees whatever values are current at the moment it
 * reads them.
 */
public class HttpFileServer {
    /**
     * Static and initially true; it gates every logDebug call, the header logging in sendResponse
     * and readHeaders, and the stack traces printed in handleRequest.
     */
    private static boolean debug = true;
    /**
     * Host passed to SMBClient.connect in openFileStream; start takes it from its directory
     * argument.
     */
    private String storePath = "";
    /**
     * Domain for the AuthenticationContext; while it is null or empty, openFileStream opens
     * nothing, fileStream stays null and the request ends on the not-found error path.
     */
    private String rootPath = "";
    /**
     * Joined with suffix as basePath + suffix to name the file inside the share, both for
     * getFileInformation and openFile, and as the FileNotFoundException message.
     */
    private String basePath = "";
    /**
     * An empty userName selects anonymous authentication instead of the user, password and domain
     * credentials.
     */
    private String userName = "";
    private String password = "";
    /**
     * Share name passed to Session.connectShare.
     */
    private String remotePath = "";
    /**
     * Last handle opened by any handler; each handler reads its input stream back from this shared
     * field right after storing it.
     */
    private File fileHandle = null;
    private String suffix = "";
    /**
     * End-of-file size as last read by a handler; handleRequest uses it for the length header, the
     * range bounds and the byte count of a whole-file reply, and leaves the length header out only
     * when it is -1.
     */
    private long contentLength = 0L;
    /**
     * Set by openFileStream to the same end-of-file value it stores in contentLength.
     */
    private long allocationSize = 0L;

    /**
     * Null until start binds it and again after stop; start uses this to decide whether to create
     * a new socket, and getUri reads its port.
     */
    private ServerSocket serverSocket;
    /**
     * Accept thread, joined by stop after the socket is closed.
     */
    private Thread serverThread;
    /**
     * Most recently accepted connection, overwritten on every accept.
     */
    private Socket lastSocket;

    /**
     * Passed to sendResponse as the banner of handleRequest's replies; error replies from
     * sendError use their own decoded banner.
     */
    private String serverName;
    /**
     * Created eagerly when the class loads; getInstance always returns this object.
     */
    private static final HttpFileServer instance = new HttpFileServer();

    /**
     * Relays to logDebug, which does its own debug check, so callers need no guard.
     */
    static void log(String str) {
        logDebug(str);
    }

    // Sends the error response and then aborts the current request.
    private static void sendError(Socket socket, String status, String message) throws InterruptedException {
        int seed = Interners$2.a();
        // Sends the status with a decoded banner, no headers and no stream, so sendResponse writes
        // message as the body and then closes the socket.
        sendResponse(socket, status, Interners$2.b(seed * 2 % seed == 0 ? "" : Interners$2.b("", 64), 6), null, null, 0, null, message);
        // The InterruptedException unwinds to handleRequest's catch, which only prints it, so
        // statements placed after a sendError call never run.
        throw new InterruptedException();
    }

    /**
     * Writes the status line, an optional banner line, each header line and a closing fragment
     * through a PrintWriter, then the body from inputStream or from body. An IOException is logged
     * rather than thrown, and the finally block closes the socket whatever happened, so every call
     * ends the connection.
     */
    private static void sendResponse(Socket socket, String status, String serverBanner, Properties headers, InputStream inputStream, long contentLength, byte[] buffer, String body) {
        try {
            OutputStream outputStream = socket.getOutputStream();
            int step;
            PrintWriter printWriter;
            if (Integer.parseInt("0") != 0) {
                step = 4;
                outputStream = null;
                printWriter = null;
            } else {
                // Header text goes through the PrintWriter, while outputStream is kept for the raw
                // body bytes that copyOf writes.
                printWriter = new PrintWriter(outputStream);
                step = 2;
            }
            StringBuilder statusLine;
            int statusSeed;
            if (step != 0) {
                statusLine = new StringBuilder();
                statusSeed = StringDecoder.seed();
            } else {
                statusLine = null;
                printWriter = null;
                statusSeed = 1;
            }
            // Every fixed piece of protocol text comes from StringDecoder.decode; the status line
            // is a decoded prefix, the status argument and a decoded line ending.
            String statusPrefix = statusSeed * 2 % statusSeed != 0 ? StringDecoder.decode("", 78, 102) : "";
            if (Integer.parseInt("0") == 0) {
                statusLine.append(StringDecoder.decode(statusPrefix, 89, -111));
            }
            StringBuilder withStatus = statusLine.append(status);
            int lineSeed = StringDecoder.seed();
            printWriter.print(withStatus.append(StringDecoder.decode(lineSeed * 3 % lineSeed == 0 ? ""
                    : AttributeContextProto$1.b(117, ""), 25,
                    (Integer.parseInt("0") != 0 ? 1 : 85) + 9)).toString());
            // The banner line is written only for a non-null serverBanner; handleRequest passes
            // serverName and sendError passes a decoded value.
            if (serverBanner != null) {
                StringBuilder bannerLine = new StringBuilder();
                int bannerSeed = StringDecoder.seed();
                String bannerPrefix = bannerSeed * 3 % bannerSeed != 0 ? Interners$2.b("", 26) : "";
                int key;
                int check;
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    check = 6;
                } else {
                    key = 226;
                    check = 9;
                }
                if (check != 0) {
                    bannerLine.append(StringDecoder.decode(bannerPrefix, 55, key));
                    bannerLine.append(serverBanner);
                }
                int endSeed = StringDecoder.seed();
                printWriter.print(bannerLine.append(StringDecoder.decode(endSeed * 4 % endSeed != 0
                        ? AttributeContextProto$1.b(20, "") : "", 26, 46)).toString());
            }
            if (headers != null) {
                // Properties is a hash table, so header lines come out in hash order, not in the
                // order handleRequest put them in.
                Enumeration<Object> keys = headers.keys();
                while (keys.hasMoreElements()) {
                    Object nextElement = keys.nextElement();
                    int flag;
                    String name;
                    String value;
                    if (Integer.parseInt("0") != 0) {
                        flag = 7;
                        name = null;
                        value = null;
                    } else {
                        // The cast assumes String keys, which holds for every Properties built in
                        // handleRequest.
                        name = (String) nextElement;
                        value = headers.getProperty(name);
                        flag = 9;
                    }
                    StringBuilder headerLine;
                    if (flag != 0) {
                        headerLine = new StringBuilder();
                        headerLine.append(name);
                    } else {
                        headerLine = null;
                        value = null;
                    }
                    int separatorSeed = StringDecoder.seed();
                    String separatorPrefix = separatorSeed * 5 % separatorSeed != 0
                            ? AttributeContextProto$1.b(38, "") : "";
                    int base = 33;
                    int first;
                    int second;
                    int check;
                    if (Integer.parseInt("0") != 0) {
                        base = 0;
                        first = 33;
                        second = 1;
                        check = 8;
                    } else {
                        first = 23;
                        second = 56;
                        check = 6;
                    }
                    if (check != 0) {
                        // Each header line is the name, a decoded separator, the value and a
                        // decoded line ending; the whole line is logged when debug is on.
                        headerLine.append(StringDecoder.decode(separatorPrefix, 50, first + (second + base)));
                    }
                    StringBuilder withValue = headerLine.append(value);
                    int endSeed = StringDecoder.seed();
                    String message = withValue.append(StringDecoder.decode(endSeed * 4 % endSeed == 0 ? ""
                            : StringDecoder.decode("", 108, 13), 52, Integer.parseInt("0") != 0 ? 1 : 42)).toString();
                    if (debug) {
                        logDebug(message);
                    }
                    printWriter.print(message);
                }
            }
            int footerSeed = StringDecoder.seed();
            // The decoded footer closes the header block. The flush must come before copyOf writes
            // to the raw stream, or buffered header text would land after the body bytes.
            printWriter.print(StringDecoder.decode(footerSeed * 2 % footerSeed == 0 ? ""
                    : StringDecoder.decode("", 8, 68), 119, 284));
            printWriter.flush();
            // A stream takes priority over a text body; handleRequest passes fileStream with a
            // null body, and sendError passes the reverse.
            if (inputStream != null) {
                copyOf(inputStream, outputStream, buffer, contentLength);
            } else if (body != null) {
                printWriter.print(body);
                printWriter.flush();
            }
            outputStream.flush();
            // Closing a socket's output stream also closes the socket; the finally block repeats
            // the close for paths that threw before reaching here.
            outputStream.close();
        } catch (IOException iOException) {
            if (debug) {
                logDebug(iOException.getMessage());
            }
        } finally {
            try {
                // A failure while closing is ignored, so the earlier outcome stands.
                socket.close();
            } catch (Throwable throwable) {
            }
        }
    }

    /**
     * Copies at most value bytes, capping each read at min(remaining, buffer.length) so the int
     * cast cannot overflow. With value 20000 and an 8192-byte buffer it asks for 8192, 8192 and
     * then 3616. End of stream returns early without error, and a zero or negative value copies
     * nothing.
     */
    private static void copyOf(InputStream inputStream, OutputStream outputStream, byte[] buffer, long value) throws IOException {
        int read;
        for (; value > 0L; value -= (long) read) {
            read = inputStream.read(buffer, 0, (int) Math.min(value, buffer.length));
            if (read < 0) {
                return;
            }
            outputStream.write(buffer, 0, read);
        }
    }

    /**
     * Returns the one eagerly built server whose socket and settings the handlers share.
     */
    public static HttpFileServer getInstance() {
        return instance;
    }

    /**
     * Serves one accepted connection. The constructor starts its own thread, so acceptLoop need
     * not keep the reference; each handler owns its SMB client and file stream and releases both
     * in run's finally.
     */
    private final class ClientHandler implements Runnable {
        /**
         * Set to true only in openFileStream when rootPath is non-empty, before any connection
         * attempt; handleRequest honours a range header only while it is true.
         */
        private boolean rangeRequested;
        /**
         * Taken from the shared fileHandle. Null means no file was opened, and handleRequest then
         * answers with an error.
         */
        private InputStream fileStream;
        /**
         * Created per handler and closed in run's finally.
         */
        private SMBClient fsClient;
        private int position = 0;
        private final Socket clientSocket;

        ClientHandler(Socket socket) {
            // clientSocket is assigned before the thread starts, so run always sees it.
            this.clientSocket = socket;
            StringBuilder sb = new StringBuilder();
            int seed = FirebaseStorage$2.a();
            // Logs a decoded prefix followed by the client's address.
            HttpFileServer.log(sb.append(FirebaseStorage$2.b(seed * 5 % seed != 0 ? FirebaseInstanceId$1.b(80, "")
                    : "", 310)).append(socket.getInetAddress()).toString());
            int threadSeed;
            Thread thread = new Thread(this,
                    FirebaseStorage$2.b((threadSeed = FirebaseStorage$2.a()) * 3 % threadSeed == 0 ? ""
                    : AttributeContextProto$1.b(53, ""), 3));
            // Daemon, so open client threads do not keep the process alive.
            thread.setDaemon(true);
            thread.start();
        }

        /**
         * Reads the request line and header lines into properties. It returns false when there is
         * no request line or the first token differs from the decoded expected method, and
         * handleRequest then returns without replying. Malformed lines and read errors go through
         * sendError, which throws. The reader covers only the first read chunk, so the loop ends
         * at the end of that chunk, not at the blank line after the headers.
         */
        private boolean readHeaders(Socket socket, BufferedReader bufferedReader, Properties properties) throws InterruptedException {
            try {
                String inputLine = bufferedReader.readLine();
                if (inputLine == null) {
                    return false;
                }
                // StringTokenizer splits on whitespace, so the first token is the method and the
                // second is the target.
                StringTokenizer stringTokenizer = new StringTokenizer(inputLine);
                // An empty request line gets an error reply; sendError throws, so nextToken below
                // is not reached.
                if (!stringTokenizer.hasMoreTokens()) {
                    int seed = FirebaseStorage$2.a();
                    String status = FirebaseStorage$2.b(seed * 3 % seed != 0 ? Interners$2.b("", 10)
                            : "", 481);
                    int messageSeed = FirebaseStorage$2.a();
                    sendError(socket, status,
                            FirebaseStorage$2.b(messageSeed * 3 % messageSeed != 0
                            ? StringDecoder.decode("", 75, 117) : "", 88));
                }
                String nextToken = stringTokenizer.nextToken();
                int methodSeed = FirebaseStorage$2.a();
                if (!nextToken.equals(FirebaseStorage$2.b(methodSeed * 3 % methodSeed != 0
                        ? AttributeContextProto$1.b(55, "") : "",
                        262))) {
                    return false;
                }
                // A request line without a second token is rejected the same way. The target
                // itself is never read, and the same file is served whatever path is asked for.
                if (!stringTokenizer.hasMoreTokens()) {
                    int seed = FirebaseStorage$2.a();
                    String status = FirebaseStorage$2.b(seed * 2 % seed == 0 ? ""
                            : FirebaseInstanceId$1.b(46, ""), 216);
                    int messageSeed = FirebaseStorage$2.a();
                    sendError(socket, status,
                            FirebaseStorage$2.b(messageSeed * 4 % messageSeed == 0 ? ""
                            : FirebaseInstanceId$1.b(11, ""), 164));
                }
                while (true) {
                    String line = bufferedReader.readLine();
                    // Reaching the end of the buffered chunk ends parsing with success.
                    if (line == null) {
                        return true;
                    }
                    log(line);
                    // 58 is the code of ':'. Lines without one, including the blank line that ends
                    // the headers, are skipped.
                    int index = line.indexOf(58);
                    if (index < 0) {
                        continue;
                    }
                    String part = line.substring(0, index);
                    String headerKey;
                    if (Integer.parseInt("0") != 0) {
                        headerKey = null;
                    } else {
                        // Keys are trimmed and lower-cased, and the value is the trimmed text
                        // after the first colon, so "Host: a:80" is stored as key "host" with
                        // value "a:80". A repeated header keeps its last value.
                        headerKey = part.trim().toLowerCase();
                        index++;
                        part = line.substring(index);
                    }
                    String headerValue = part.trim();
                    properties.put(headerKey, headerValue);
                    // Debug echo of each parsed header as a decoded prefix, the key, a decoded
                    // separator and the value.
                    if (debug) {
                        StringBuilder builder = new StringBuilder();
                        int prefixSeed = FirebaseStorage$2.a();
                        String prefix = prefixSeed * 3 % prefixSeed != 0 ? FirebaseInstanceId$1.b(92, "") : "";
                        int check;
                        int key;
                        if (Integer.parseInt("0") != 0) {
                            check = 13;
                            key = 1;
                        } else {
                            check = 9;
                            key = 264;
                        }
                        if (check != 0) {
                            builder.append(FirebaseStorage$2.b(prefix, key));
                            builder.append(headerKey);
                        }
                        int separatorSeed = FirebaseStorage$2.a();
                        String separator;
                        if (separatorSeed * 4 % separatorSeed != 0) {
                            separator = FirebaseStorage$2.b("", 105);
                        } else {
                            separator = "";
                        }
                        if (Integer.parseInt("0") == 0) {
                            separator = FirebaseStorage$2.b(separator, 216);
                        }
                        log(builder.append(separator).append(headerValue).toString());
                    }
                }
            } catch (IOException e) {
                // A read failure is answered with a decoded status and the exception message, and
                // the method then exits through sendError's InterruptedException.
                int seed = FirebaseStorage$2.a();
                String status = FirebaseStorage$2.b(seed * 5 % seed == 0 ? ""
                        : AttributeContextProto$1.b(81, ""), 2183);
                StringBuilder builder = new StringBuilder();
                int messageSeed = FirebaseStorage$2.a();
                sendError(socket, status,
                        builder.append(FirebaseStorage$2.b(messageSeed * 3 % messageSeed != 0
                        ? Interners$2.b("", 63)
                        : "", 58))
                        .append(e.getMessage()).toString());
            }
            return true;
        }

        /**
         * Handles exactly one request per connection. It parses headers from a single read,
         * chooses a whole-file or range reply and streams fileStream through sendResponse. Any
         * IOException, including the FileNotFoundException for a missing stream, becomes an error
         * reply; an InterruptedException means sendError has already replied, so it is only
         * printed.
         */
        private void handleRequest(Socket socket) {
            try {
                String output = "";
                InputStream inputStream = socket.getInputStream();
                if (inputStream == null) {
                    return;
                }
                // This buffer first holds the request bytes and is later reused by copyOf for the
                // body. That is fine because the reader has consumed the request by then.
                byte[] buffer = new byte[8192];
                // Only one read is made, so the request line and headers must arrive within the
                // first 8192 bytes; anything later is ignored.
                int firstRead = inputStream.read(buffer, 0, 8192);
                // A closed or empty connection gets no reply.
                if (firstRead <= 0) {
                    return;
                }
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(buffer, 0, firstRead);
                BufferedReader bufferedReader;
                int step;
                if (Integer.parseInt("0") != 0) {
                    bufferedReader = null;
                    step = 4;
                } else {
                    bufferedReader = new BufferedReader(new InputStreamReader(byteArrayInputStream));
                    step = 2;
                }
                Properties requestHeaders;
                if (step != 0) {
                    requestHeaders = new Properties();
                } else {
                    bufferedReader = null;
                    requestHeaders = null;
                }
                // False means there was no request line or the method was unexpected, and the
                // method returns without any reply.
                if (!readHeaders(socket, bufferedReader, requestHeaders)) {
                    return;
                }
                // A null stream means openFileStream was skipped or failed; the exception carries
                // basePath + suffix as its message into the catch below.
                if (fileStream == null) {
                    throw new FileNotFoundException(basePath + suffix);
                }
                int rangeSeed = StringDecoder.seed();
                // readHeaders stores lower-case keys, so this lookup finds the header only if the
                // decoded key is also lower-case.
                String rangeHeader = requestHeaders.getProperty(StringDecoder.decode(rangeSeed * 5 % rangeSeed != 0
                        ? Interners$2.b("", 88) : "", 102,
                        190));
                Properties responseHeaders;
                if (Integer.parseInt("0") != 0) {
                    rangeHeader = null;
                    responseHeaders = null;
                } else {
                    responseHeaders = new Properties();
                }
                long length = contentLength;
                long rangeEnd = -1L;
                if (length != -1L) {
                    int lengthSeed = StringDecoder.seed();
                    responseHeaders.put(StringDecoder.decode(lengthSeed * 4 % lengthSeed == 0 ? ""
                            : FirebaseStorage$2.b("", 96), 125, 278),
                            String.valueOf(contentLength));
                }
                int modeSeed = StringDecoder.seed();
                String rangeModeKey = StringDecoder.decode(modeSeed * 4 % modeSeed != 0 ? Interners$2.b("", 115)
                        : "", 107, 300);
                String rangeModeValue;
                // The value of this header depends on whether openFileStream reached its SMB path.
                if (rangeRequested) {
                    int valueSeed = StringDecoder.seed();
                    rangeModeValue = StringDecoder.decode(valueSeed * 4 % valueSeed != 0 ? FirebaseStorage$2.b("", 3) : "", 70, 108);
                } else {
                    int valueSeed = StringDecoder.seed();
                    rangeModeValue = StringDecoder.decode(valueSeed * 5 % valueSeed == 0 ? "" : FirebaseInstanceId$1.b(111, ""), 9, 144);
                }
                responseHeaders.put(rangeModeKey, rangeModeValue);
                int fullRangeSeed = StringDecoder.seed();
                String fullRangeKey = StringDecoder.decode(fullRangeSeed * 3 % fullRangeSeed != 0 ? StringDecoder.decode("", 65, 43)
                        : "", 3, 150);
                StringBuilder fullRange = new StringBuilder();
                int fullRangePrefixSeed = StringDecoder.seed();
                // The value is a decoded prefix followed directly by contentLength - 1 and then
                // contentLength; for a 1000-byte file the appended numbers are 999 and 1000.
                responseHeaders.put(fullRangeKey,
                        fullRange.append(StringDecoder.decode(fullRangePrefixSeed * 5 % fullRangePrefixSeed == 0 ? ""
                        : Interners$2.b("", 110), 7, 27)).append(contentLength - 1L)
                        .append("").append(contentLength).toString());
                long requestedSize;
                String status;
                // Range handling needs both the header and rangeRequested; otherwise the whole
                // file is sent, with requestedSize equal to contentLength.
                if (rangeHeader != null && rangeRequested) {
                    int prefixSeed = StringDecoder.seed();
                    // A header without the decoded prefix gets an error reply; sendError throws,
                    // so the return below is not what ends the method.
                    if (!rangeHeader.startsWith(StringDecoder.decode(prefixSeed * 2 % prefixSeed != 0 ? StringDecoder.decode("", 22, 38) : "",
                            72, 278))) {
                        int errorSeed = StringDecoder.seed();
                        sendError(socket,
                                StringDecoder.decode(errorSeed * 4 % errorSeed == 0 ? ""
                                : FirebaseInstanceId$1.b(2, ""), 24, 248), null);
                        return;
                    }
                    if (debug) {
                        log(rangeHeader);
                    }
                    // Drops the first six characters and treats the rest as start-end.
                    String range = rangeHeader.substring(6);
                    if (Integer.parseInt("0") != 0) {
                        rangeEnd = 0L;
                        range = null;
                    }
                    // 45 is the code of '-'. Bounds are parsed only when the dash follows at least
                    // one character, so "-500", or text with no dash, leaves rangeStart at 0 and
                    // rangeEnd at -1.
                    int dashIndex = range.indexOf(45);
                    long rangeStart = 0L;
                    if (dashIndex > 0) {
                        try {
                            StringBuilder rangeLog = new StringBuilder();
                            int logSeed = StringDecoder.seed();
                            String logPrefix = logSeed * 5 % logSeed == 0 ? ""
                                    : StringDecoder.decode("", 23, 33);
                            int base = 44;
                            int check;
                            int addend;
                            if (Integer.parseInt("0") != 0) {
                                check = 14;
                                addend = 1;
                            } else {
                                base = 32;
                                check = 9;
                                addend = 120;
                            }
                            if (check != 0) {
                                rangeLog.append(StringDecoder.decode(logPrefix, 61, base + addend));
                                rangeLog.append(range);
                            }
                            int separatorSeed = StringDecoder.seed();
                            String separatorPrefix = separatorSeed * 4 % separatorSeed == 0 ? "" : StringDecoder.decode("", 123, 66);
                            int flag;
                            if (Integer.parseInt("0") != 0) {
                                flag = 11;
                            } else {
                                rangeLog.append(StringDecoder.decode(separatorPrefix, 120, 261));
                                flag = 4;
                            }
                            String startText;
                            if (flag != 0) {
                                log(rangeLog.append(dashIndex).toString());
                                startText = range.substring(0, dashIndex);
                            } else {
                                startText = null;
                            }
                            // "0-499" gives 0 and 499. For "500-" the start parses to 500 and the
                            // empty end throws, which leaves rangeEnd at -1, an open end.
                            rangeStart = Long.parseLong(startText);
                            rangeEnd = Long.parseLong(range.substring(dashIndex + 1));
                        } catch (NumberFormatException e) {
                            // A malformed bound keeps the values parsed so far.
                        }
                    }
                    StringBuilder startLog = new StringBuilder();
                    startLog.append(rangeStart);
                    int startSeed = StringDecoder.seed();
                    String startSuffix = startSeed * 3 % startSeed == 0 ? ""
                            : Interners$2.b("", 13);
                    if (Integer.parseInt("0") == 0) {
                        startLog.append(StringDecoder.decode(startSuffix, 126, 4));
                    }
                    log(startLog.toString());
                    // A start at or beyond the file size is rejected. sendError throws, so the
                    // close and return below are not reached, and run's finally closes the file
                    // stream.
                    if (rangeStart >= contentLength) {
                        int errorSeed = StringDecoder.seed();
                        sendError(socket,
                                StringDecoder.decode(errorSeed * 2 % errorSeed != 0 ? StringDecoder.decode("", 103, 124)
                                : "", 51, 60), null);
                        inputStream.close();
                        return;
                    }
                    // An open end means the last byte of the file, and requestedSize counts both
                    // ends inclusively, floored at 0. For start 500, no end and a 1000-byte file,
                    // the last byte is 999 and 500 bytes are sent; start 600 with end 100 gives 0.
                    // An end past the file is not clamped, but copyOf stops at end of stream.
                    long lastByte = rangeEnd < 0L ? contentLength - 1L : rangeEnd;
                    requestedSize = lastByte - rangeStart + 1L;
                    if (requestedSize < 0) {
                        requestedSize = 0;
                    }
                    int statusSeed = StringDecoder.seed();
                    String statusPrefix = statusSeed * 5 % statusSeed == 0 ? "" : StringDecoder.decode("", 78, 126);
                    int statusKey;
                    int check;
                    if (Integer.parseInt("0") != 0) {
                        statusKey = 1;
                        check = 14;
                    } else {
                        statusKey = 190;
                        check = 3;
                    }
                    StringBuilder skipLog;
                    if (check != 0) {
                        // Range replies use a different decoded status from the whole-file branch.
                        status = StringDecoder.decode(statusPrefix, 119, statusKey);
                        skipLog = new StringBuilder();
                    } else {
                        status = null;
                        skipLog = null;
                    }
                    int skipSeed = StringDecoder.seed();
                    String skipPrefix = skipSeed * 3 % skipSeed == 0 ? "" : FirebaseInstanceId$1.b(9, "");
                    if (Integer.parseInt("0") == 0) {
                        skipLog.append(StringDecoder.decode(skipPrefix, 23, 4));
                    }
                    log(skipLog.append(rangeStart).toString());
                    // Advances the SMB stream to rangeStart so that copyOf begins there.
                    fileStream.skip(rangeStart);
                    int sizeSeed = StringDecoder.seed();
                    // A header under a decoded key carries requestedSize, the number of body
                    // bytes.
                    responseHeaders.put(StringDecoder.decode(sizeSeed * 2 % sizeSeed == 0 ? ""
                            : FirebaseStorage$2.b("",
                            39), 62, 176), "" + requestedSize);
                    StringBuilder partialRange;
                    int partialSeed;
                    if (Integer.parseInt("0") != 0) {
                        partialRange = null;
                        partialSeed = 1;
                    } else {
                        partialRange = new StringBuilder();
                        partialSeed = StringDecoder.seed();
                    }
                    String partialPrefix = partialSeed * 2 % partialSeed != 0 ? FirebaseStorage$2.b("", 124)
                            : "";
                    String empty;
                    int flag;
                    if (Integer.parseInt("0") != 0) {
                        empty = "";
                        flag = 13;
                    } else {
                        // The value starts with a decoded prefix and rangeStart, with lastByte and
                        // contentLength appended after it.
                        partialRange.append(StringDecoder.decode(partialPrefix, 96, 4));
                        empty = "";
                        flag = 9;
                    }
                    if (flag != 0) {
                        partialRange.append(rangeStart);
                        partialRange.append("");
                    } else {
                        output = empty;
                    }
                    if (Integer.parseInt(output) == 0) {
                        partialRange.append(lastByte);
                        partialRange.append("");
                    }
                    String partialRangeValue = partialRange.append(contentLength).toString();
                    int partialKeySeed = StringDecoder.seed();
                    responseHeaders.put(StringDecoder.decode(partialKeySeed * 3 % partialKeySeed != 0 ? StringDecoder.decode("", 114, 111)
                            : "", 55, 120), partialRangeValue);
                } else {
                    int statusSeed = StringDecoder.seed();
                    String statusPrefix = statusSeed * 2 % statusSeed != 0 ? Interners$2.b("", 111)
                            : "";
                    int base;
                    int check;
                    int addend;
                    if (Integer.parseInt("0") != 0) {
                        base = 28;
                        check = 14;
                        addend = 1;
                    } else {
                        base = 31;
                        addend = 87;
                        check = 13;
                    }
                    // Whole-file reply: a decoded status, with requestedSize set to contentLength.
                    status = check != 0 ? StringDecoder.decode(statusPrefix, 28, addend + base) : null;
                    requestedSize = contentLength;
                }
                // serverName goes out as the banner and buffer is reused for copying. sendResponse
                // closes the socket, so closing inputStream afterwards only releases the stream
                // object.
                sendResponse(socket, status, serverName, responseHeaders, fileStream, requestedSize, buffer, null);
                inputStream.close();
                if (debug) {
                    int doneSeed = StringDecoder.seed();
                    log(StringDecoder.decode(doneSeed * 5 % doneSeed == 0 ? ""
                            : StringDecoder.decode("", 81, 122), 27, 56));
                }
            } catch (IOException e) {
                // Any I/O failure, including a missing file, is answered with a decoded status and
                // a decoded prefix plus the exception message. sendError throws, and the empty
                // catch swallows that throw along with anything else, since the method is ending
                // anyway.
                if (debug) {
                    e.printStackTrace();
                }
                try {
                    int statusSeed = StringDecoder.seed();
                    String status = StringDecoder.decode(statusSeed * 2 % statusSeed == 0 ? ""
                            : Interners$2.b("", 100), 73, 350);
                    StringBuilder builder = new StringBuilder();
                    int messageSeed = StringDecoder.seed();
                    sendError(socket, status,
                            builder.append(StringDecoder.decode(messageSeed * 5 % messageSeed != 0
                            ? AttributeContextProto$1.b(68, "")
                            : "", 46,
                            2205)).append(e.getMessage()).toString());
                } catch (Throwable th) {
                }
            } catch (InterruptedException e) {
                // sendError has already replied and closed the socket, so this only prints.
                if (debug) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Opens the file, serves the one request, then closes the file stream and SMB client in
         * finally, even if handling threw an unchecked exception, so each connection's SMB
         * resources end with its thread.
         */
        @Override
        public void run() {
            try {
                openFileStream();
                handleRequest(clientSocket);
            } finally {
                InputStream inputStream = fileStream;
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                if (fsClient != null) {
                    fsClient.close();
                }
            }
        }

        /**
         * Opens the file basePath + suffix on share remotePath at host storePath and stores its
         * size in contentLength. It does nothing when rootPath is null or empty. Each failure is
         * printed and leaves fileStream null, which handleRequest turns into an error reply.
         */
        private void openFileStream() {
            String text = "";
            if (rootPath != null && !rootPath.isEmpty()) {
                fsClient = new SMBClient();
                // Set before connecting, so it stays true even if the connection or the open
                // fails.
                rangeRequested = true;
                try {
                    Connection storageHandle = fsClient.connect(storePath);
                    int parsed = Integer.parseInt("0");
                    HttpFileServer target = null;
                    AuthenticationContext credentials;
                    if (parsed != 0) {
                        storageHandle = null;
                        credentials = null;
                    } else {
                        // rootPath serves as the authentication domain.
                        credentials = new AuthenticationContext(userName, password.toCharArray(), rootPath);
                    }
                    // An empty userName selects anonymous login, which ignores the password and
                    // domain.
                    Session databaseSession = storageHandle.authenticate(userName.isEmpty() ? AuthenticationContext.anonymous() : credentials);
                    try {
                        Share databaseEntry = databaseSession.connectShare(remotePath);
                        int parsedAgain = Integer.parseInt("0");
                        String emptyText = "";
                        String pathText;
                        DiskShare fileStore;
                        FileAllInformation fileInfo;
                        int step;
                        if (parsedAgain != 0) {
                            pathText = "";
                            fileInfo = null;
                            fileStore = null;
                            step = 6;
                        } else {
                            // The cast needs a disk share; any other share type throws
                            // ClassCastException, which is caught below.
                            fileStore = (DiskShare) databaseEntry;
                            // Metadata is read first, so a missing file fails here before any
                            // open.
                            fileInfo = fileStore.getFileInformation(basePath + "" + suffix);
                            step = 15;
                            pathText = "";
                        }
                        FileAllInformation sizeInfo;
                        HttpFileServer lengthTarget;
                        if (step != 0) {
                            lengthTarget = HttpFileServer.this;
                            sizeInfo = fileInfo;
                            step = 0;
                            pathText = "";
                        } else {
                            step += 5;
                            lengthTarget = null;
                            sizeInfo = null;
                            fileInfo = null;
                        }
                        ClientHandler handler;
                        if (Integer.parseInt(pathText) != 0) {
                            step += 10;
                            handler = null;
                        } else {
                            // Writes the end-of-file size into the shared contentLength, where
                            // handleRequest reads it later.
                            lengthTarget.contentLength = fileInfo.getStandardInformation().getEndOfFile();
                            step += 12;
                            handler = this;
                            pathText = "";
                        }
                        long size;
                        HttpFileServer sizeTarget;
                        if (step != 0) {
                            sizeTarget = handler.outer();
                            // The same end-of-file value is read again for allocationSize.
                            size = sizeInfo.getStandardInformation().getEndOfFile();
                            step = 0;
                            pathText = "";
                        } else {
                            step += 4;
                            sizeTarget = null;
                            size = 0L;
                        }
                        Set fileAttributes;
                        if (Integer.parseInt(pathText) != 0) {
                            step += 14;
                            emptyText = pathText;
                            fileAttributes = null;
                        } else {
                            sizeTarget.allocationSize = size;
                            fileAttributes = new HashSet<>();
                            step += 5;
                        }
                        if (step != 0) {
                            // The normal-file attribute and FILE_OPEN_FOR_BACKUP_INTENT are
                            // collected for the openFile call below.
                            fileAttributes.add(FileAttributes.FILE_ATTRIBUTE_NORMAL);
                            step = 0;
                        } else {
                            step += 5;
                            fileAttributes = null;
                            text = emptyText;
                        }
                        Set createOptions;
                        if (Integer.parseInt(text) != 0) {
                            step += 6;
                            createOptions = null;
                        } else {
                            createOptions = new HashSet<>();
                            createOptions.add(SMB2CreateOptions.FILE_OPEN_FOR_BACKUP_INTENT);
                            step += 4;
                        }
                        File handle;
                        if (step != 0) {
                            target = HttpFileServer.this;
                            // Opens read-only with every share mode, so other readers and writers
                            // are not locked out; FILE_OPEN fails rather than creating the file
                            // when it is absent.
                            handle = fileStore.openFile(basePath + "" + suffix,
                                    new HashSet<>(Arrays.asList(new AccessMask[]{AccessMask.GENERIC_READ})), fileAttributes, SMB2ShareAccess.ALL,
                                    SMB2CreateDisposition.FILE_OPEN, createOptions);
                        } else {
                            handle = null;
                        }
                        // The handle is stored on the shared outer instance and the stream is read
                        // back from that field, so a handler opening at the same moment can
                        // replace the handle between these two steps.
                        target.fileHandle = handle;
                        fileStream = fileHandle.getInputStream();
                    } catch (Exception exception) {
                        // Failures after authentication are printed, not rethrown, and fileStream
                        // stays null.
                        exception.printStackTrace();
                    }
                } catch (Exception exception2) {
                    // Connection and authentication failures are handled the same way.
                    exception2.printStackTrace();
                }
            }
        }

        /**
         * Gives code inside the handler a reference to the enclosing server.
         */
        private HttpFileServer outer() {
            return HttpFileServer.this;
        }
    }

    /**
     * Logs through android.util.Log at debug level with a decoded tag, and only while debug is
     * true.
     */
    private static final void logDebug(String message) {
        if (debug) {
            int seed = FirebaseInstanceId$1.a();
            Log.d(FirebaseInstanceId$1.b(817, seed * 5 % seed != 0 ? FirebaseStorage$2.b("", 2) : ""), message);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast is unchecked and erased, so the throwable passes through unchanged. Declaring
        // RuntimeException as the return type lets callers write throw rethrow(th).
        throw (T) throwable;
    }

    /**
     * Stores the seven settings in fields for handlers to read, then sets up the listening socket
     * and the accept thread. Any Throwable is rethrown unchecked through rethrow.
     */
    public void start(String tempPath, String basePath, String fName, String userName, String password, String directory, String suffix) {
        try {
            this.suffix = suffix;
            int parsed = Integer.parseInt("0");
            int factor = 5;
            String text;
            int step;
            if (parsed != 0) {
                text = "";
                step = 5;
            } else {
                // tempPath becomes rootPath, the authentication domain that also enables file
                // opening; fName becomes the share name and directory the host.
                this.rootPath = tempPath;
                this.basePath = basePath;
                step = 8;
                text = "";
            }
            int multiplier = 0;
            if (step != 0) {
                this.remotePath = fName;
                this.userName = userName;
                text = "";
                step = 0;
            } else {
                step += 4;
            }
            if (Integer.parseInt(text) == 0) {
                this.password = password;
                this.storePath = directory;
            }
            step += 14;
            Thread thread = null;
            int first;
            HttpFileServer target;
            int second;
            int third;
            int fourth;
            if (step != 0) {
                first = 19;
                target = this;
                second = 19;
                third = 39;
                fourth = 39;
            } else {
                target = null;
                first = 0;
                second = 0;
                third = 0;
                fourth = 0;
            }
            // The key is the sum 19 + 39 + 39 + 19 = 116, passed to the decoder that yields
            // serverName.
            int nameKey = second + (fourth + (third + first));
            int seed = AttributeContextProto$1.a();
            target.serverName = AttributeContextProto$1.b(nameKey,
                    seed * 4 % seed != 0 ? AttributeContextProto$1.b(13, "") : "");
            // A socket bound earlier is reused, so only the first start, or the first start after
            // stop, binds a new one.
            if (serverSocket == null) {
                ServerSocket newSocket = new ServerSocket();
                if (Integer.parseInt("0") == 0) {
                    serverSocket = newSocket;
                    // Address reuse must be set before bind; it lets a restart after stop bind the
                    // port while old connections are still closing.
                    newSocket.setReuseAddress(true);
                }
                // Bound to the loopback address only, so only clients on the same device can
                // connect. The port is fixed at 8181, and a bind failure is rethrown.
                serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8181));
            }
            final HttpFileServer server = this;
            // A new accept thread is created on every call to start.
            Runnable acceptRunnable = server::acceptLoop;
            Thread acceptThread = new Thread(acceptRunnable);
            if (Integer.parseInt("0") != 0) {
                factor = 1;
            } else {
                serverThread = acceptThread;
                multiplier = 59;
                thread = acceptThread;
            }
            // The name key is 59 * 5 = 295.
            int threadNameKey = multiplier * factor;
            int threadSeed = AttributeContextProto$1.a();
            thread.setName(AttributeContextProto$1.b(threadNameKey,
                    threadSeed * 4 % threadSeed == 0 ? ""
                    : Interners$2.b("", 51)));
            // Daemon, so the accept loop does not keep the process alive.
            serverThread.setDaemon(true);
            serverThread.start();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Closing the socket makes the blocked accept throw, which ends acceptLoop, and join then
     * waits for that thread. The close must come first, or join would wait forever. Clearing the
     * field makes the next start bind afresh.
     */
    public void stop() {
        int key = Integer.parseInt("0") != 0 ? 1 : 212;
        int seed = FirebaseInstanceId$1.a();
        logDebug(FirebaseInstanceId$1.b(key,
                seed * 2 % seed == 0 ? ""
                : FirebaseInstanceId$1.b(70, "")));
        try {
            if (serverSocket != null) {
                serverSocket.close();
                serverSocket = null;
                serverThread.join();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the URI from a decoded prefix and the port of serverSocket, then appends the
     * URL-encoded path when it is non-null. start must have created the socket first, because
     * serverSocket is null before that.
     */
    public Uri getUri(String path) {
        ServerSocket socket = serverSocket;
        int parsed = Integer.parseInt("0");
        int offset = 1;
        StringBuilder builder;
        int port;
        int step;
        if (parsed != 0) {
            builder = null;
            port = 1;
            step = 5;
        } else {
            // getLocalPort returns -1 for a socket that is not bound.
            port = socket.getLocalPort();
            builder = new StringBuilder();
            step = 9;
        }
        int middle = 0;
        int last;
        if (step != 0) {
            middle = 11;
            offset = 25;
            last = 14;
        } else {
            last = 0;
        }
        // The key is 25 + 11 + 14 = 50.
        int key = last + (middle + offset);
        int seed = FirebaseInstanceId$1.a();
        String base = builder.append(FirebaseInstanceId$1.b(key,
                seed * 5 % seed != 0 ? Interners$2.b("", 50) : "")).append(port).toString();
        // URLEncoder.encode without a charset uses the platform default and form encoding, so "a
        // b/c" becomes "a+b%2Fc"; the encoded path follows the port directly.
        return Uri.parse(path != null ? base + "" + URLEncoder.encode(path) : base);
    }

    /**
     * Blocks in accept and starts one ClientHandler per connection until accept throws, typically
     * because stop closed the socket, and then logs that exception.
     */
    private void acceptLoop() {
        try {
            while (true) {
                // The reference is also kept in lastSocket, which is replaced on every connection.
                lastSocket = serverSocket.accept();
                new ClientHandler(lastSocket);
            }
        } catch (IOException e) {
            StringBuilder builder = new StringBuilder();
            int seed = FirebaseStorage$2.a();
            logDebug(builder.append(FirebaseStorage$2.b(seed * 5 % seed == 0 ? ""
                    : StringDecoder.decode("", 122, 16), 3)).append(e).toString());
        }
    }
}
