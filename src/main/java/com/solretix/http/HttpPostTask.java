/*
 * Sends one HTTPS POST described by a PostRequest and reports the outcome back through that same
 * request's onResponse, onResponseError and onError callbacks. run() opens the connection, copies
 * the Content-Type, Accept and optional charset headers, writes either a JOSE byte body or a text
 * body, and on status 200 reads the whole response as text. Each outcome has its own cleanup
 * sequence that disconnects the connection and closes whichever reader, writer or output stream
 * was created, reporting close failures as IO_EXCEPTION. The streams are stored on the request
 * object, so cleanup reads them back from there. Two static ints, rotor and counter, are
 * recomputed modulo 128 along the way and are shared by every task.
 */
package com.solretix.http;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import com.solretix.http.util.Arithmetic;

/**
 * Each run() works on the single PostRequest given to the constructor, overwriting that request's
 * connection field and the stream field it writes through.
 */
public final class HttpPostTask implements Runnable {
    /**
     * Carries both the input side (url, headers, timeout, body type and body) and the output side:
     * run() stores the connection and streams on it and delivers results through its callbacks.
     */
    public final PostRequest request;
    // State for the parity checks spread through run().
    public static int rotor = 1;
    /**
     * Starts at 0, the default for a static int; because both fields are static, all tasks read
     * and write the same two values.
     */
    public static int counter;

    public HttpPostTask(PostRequest postRequest) {
        this.request = postRequest;
    }

    @Override
    public final void run() {
        PostRequest postRequest = this.request;
        // Declared outside the try so every cleanup sequence can see it; it stays null unless the
        // status was 200.
        BufferedReader bufferedReader = null;
        // Set only when a throwable must be rethrown after cleanup: either one no specific handler
        // matched, or one thrown by an onError callback.
        Throwable failure = null;
        // Two labeled blocks route control: break done skips to the final counter update, break
        // failed jumps to the cleanup that ends by rethrowing failure. A return inside either
        // block skips that final update.
        done: {
            failed: {
                try {
                    // The cast expects an https URL; with the default protocol handlers a plain
                    // http URL yields a connection of another class, so the cast throws
                    // ClassCastException, which only the Throwable handler catches. A malformed
                    // url string fails here with MalformedURLException.
                    postRequest.connection = (HttpsURLConnection) new URL(postRequest.url).openConnection();
                    // setRequestMethod can throw ProtocolException, which the first handler
                    // catches.
                    postRequest.connection.setRequestMethod("POST");
                    // Needed before getOutputStream, which otherwise refuses to give a stream for
                    // the body.
                    postRequest.connection.setDoOutput(true);
                    postRequest.connection.setRequestProperty("Content-Type", postRequest.headers.get("Content-Type"));
                    postRequest.connection.setRequestProperty("Accept", postRequest.headers.get("Accept"));
                    // The same value, in milliseconds, bounds both connecting and each read; 0
                    // means no limit, and expiry surfaces as SocketTimeoutException.
                    postRequest.connection.setReadTimeout(postRequest.timeout);
                    postRequest.connection.setConnectTimeout(postRequest.timeout);
                    // The charset header is sent only when the caller put that key in the headers.
                    if (postRequest.headers.containsKey("charset")) {
                        int i = counter;
                        int i2 = i & 79;
                        int i3 = -(-(i ^ 79 | i2));
                        // The bit terms reduce to counter + 79: i2 is counter & 79, i3 is counter
                        // | 79, and (and) plus (or) of two values equals their sum; with counter
                        // 0, rotor becomes 79.
                        rotor = ((i2 & i3) + (i3 | i2)) % 128;
                        postRequest.connection.setRequestProperty("charset", postRequest.headers.get("charset"));
                        int i4 = counter;
                        // (x ^ 75) + ((x & 75) << 1) is x + 75, so counter 10 gives rotor 85.
                        rotor = ((i4 ^ 75) + ((i4 & 75) << 1)) % 128;
                    }
                    // A JOSE body is produced as bytes by prepareJoseBody and written raw; any
                    // other body type sends the body string.
                    if (postRequest.bodyType == BodyType.JOSE) {
                        DataOutputStream stream = postRequest.outputStream = new DataOutputStream(postRequest.connection.getOutputStream());
                        stream.write(PostRequest.prepareJoseBody(postRequest));
                        postRequest.outputStream.flush();
                    } else {
                        // OutputStreamWriter without a charset argument encodes with the platform
                        // default charset, not with the charset header.
                        postRequest.writer = new OutputStreamWriter(postRequest.connection.getOutputStream());
                        postRequest.writer.write(postRequest.body);
                        // Flushing pushes the buffered characters into the connection before the
                        // response code is requested.
                        postRequest.writer.flush();
                        int i4 = counter;
                        // ((x | 46) << 1) - (x ^ 46) - 1 equals x + 45; counter 0 gives rotor 45.
                        rotor = (((i4 | 46) << 1) - (i4 ^ 46) - 1) % 128;
                    }
                    // getResponseCode sends the request if needed and blocks for the status line;
                    // any status other than 200, including other 2xx codes, goes to
                    // onResponseError.
                    if (postRequest.connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // InputStreamReader without a charset also decodes with the platform
                        // default charset.
                        bufferedReader = new BufferedReader(new InputStreamReader(postRequest.connection.getInputStream()));
                        StringBuilder sb = new StringBuilder();
                        int i5 = counter;
                        rotor = ((i5 & 85) + (i5 | 85)) % 128;
                        // readLine strips line terminators, so each line is re-appended with a
                        // newline: a body with lines a and b becomes a, newline, b, newline, and
                        // an empty body gives an empty string.
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            int i6 = rotor;
                            int i7 = i6 & 51;
                            counter = Arithmetic.subtractModulo((i6 ^ 51 | i7) << 1, ~-((i6 | 51) & ~i7), 1, 128);
                            sb.append(readLine);
                            sb.append("\n");
                            int i8 = rotor;
                            int i9 = i8 & 35;
                            int i10 = i8 | 35;
                            // i9 is a subset of the bits of i10, so the sum is i8 + 35; with rotor
                            // 79, counter becomes 114.
                            counter = ((i9 & i10) + (i10 | i9)) % 128;
                        }
                        // The collected text goes to onResponse only after the stream reaches end
                        // of input.
                        postRequest.onResponse(sb.toString());
                        int i11 = counter;
                        int i12 = i11 & 5;
                        // (x | 5) & ~(x & 5) is x ^ 5, and adding the doubled shared bits restores
                        // the sum, so rotor becomes counter + 5 modulo 128.
                        rotor = (((i11 | 5) & ~i12) + (i12 << 1)) % 128;
                    } else {
                        postRequest.onResponseError(postRequest.connection.getResponseCode());
                        bufferedReader = null;
                    }
                } catch (ProtocolException e) {
                    try {
                        // If the callback itself throws, that throwable is kept and control jumps
                        // to the failing cleanup, which closes everything and rethrows it.
                        postRequest.onError(e, ErrorKind.PROTOCOL_EXCEPTION);
                    } catch (Throwable th) {
                        failure = th;
                        break failed;
                    }
                    // Cleanup order matches the other paths: disconnect, then reader, writer and
                    // output stream, each only if it was created; in this handler a close failure
                    // is reported through onError and the next resource is still handled.
                    HttpURLConnection connection = postRequest.connection;
                    if (connection != null) {
                        connection.disconnect();
                        int i = rotor;
                        counter = Arithmetic.subtractModulo((i ^ 111 | i & 111) << 1, ~-(~i & 111 | i & ~111), 1, 128);
                    }
                    if (bufferedReader != null) {
                        int i = rotor;
                        int i1 = (i & 37) + (i | 37);
                        counter = i1 % 128;
                        int i2 = i1 % 2;
                        try {
                            if (i2 == 0) {
                                bufferedReader.close();
                            } else {
                                bufferedReader.close();
                                int i3 = 98 / 0;
                            }
                        } catch (IOException ex) {
                            postRequest.onError(ex, ErrorKind.IO_EXCEPTION);
                        }
                    }
                    Writer writer = postRequest.writer;
                    if (writer != null) {
                        int i = rotor;
                        int i1 = (i | 17) << 1;
                        int i2 = -(~i & 17 | i & ~17);
                        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
                        counter = i3 % 128;
                        int i4 = i3 % 2;
                        try {
                            if (i4 == 0) {
                                writer.close();
                            } else {
                                writer.close();
                                throw null;
                            }
                        } catch (IOException ex) {
                            postRequest.onError(ex, ErrorKind.IO_EXCEPTION);
                        }
                    }
                    OutputStream outputStream = postRequest.outputStream;
                    if (outputStream != null) {
                        int t = counter;
                        int i = (t ^ 53) + ((t & 53) << 1);
                        rotor = i % 128;
                        int i1 = i % 2;
                        try {
                            if (i1 != 0) {
                                outputStream.close();
                            } else {
                                outputStream.close();
                                throw null;
                            }
                        } catch (IOException ex) {
                            postRequest.onError(ex, ErrorKind.IO_EXCEPTION);
                        }
                        // Returning here leaves run() without the final counter update; when no
                        // output stream exists, break done reaches that update instead.
                        return;
                    }
                    break done;
                } catch (MalformedURLException e) {
                    try {
                        postRequest.onError(e, ErrorKind.MALFORMED_URL_EXCEPTION);
                    } catch (Throwable th) {
                        failure = th;
                        break failed;
                    }
                    HttpURLConnection connection = postRequest.connection;
                    if (connection != null) {
                        connection.disconnect();
                        int t = counter;
                        int i = t | 121;
                        // 2 * (t | 121) minus (t ^ 121) equals t + 121, so counter 0 gives rotor
                        // 121.
                        rotor = ((i << 1) - (~(t & 121) & i)) % 128;
                    }
                    if (bufferedReader != null) {
                        int i = counter + 29;
                        rotor = i % 128;
                        int i1 = i % 2;
                        try {
                            if (i1 != 0) {
                                bufferedReader.close();
                            } else {
                                bufferedReader.close();
                                int i2 = 82 / 0;
                            }
                        } catch (IOException ex) {
                            postRequest.onError(ex, ErrorKind.IO_EXCEPTION);
                        }
                    }
                    Writer writer = postRequest.writer;
                    if (writer != null) {
                        // counter + 63 wraps at 128: counter 70 gives 133 % 128 = 5.
                        rotor = (counter + 63) % 128;
                        try {
                            writer.close();
                        } catch (IOException ex) {
                            postRequest.onError(ex, ErrorKind.IO_EXCEPTION);
                        }
                    }
                    OutputStream outputStream = postRequest.outputStream;
                    if (outputStream != null) {
                        int t = counter;
                        int i = ((t | 67) << 1) - ~-(t ^ 67) - 1;
                        rotor = i % 128;
                        int i1 = i % 2;
                        try {
                            if (i1 != 0) {
                                outputStream.close();
                            } else {
                                outputStream.close();
                                int i2 = 79 / 0;
                            }
                        } catch (IOException ex) {
                            postRequest.onError(ex, ErrorKind.IO_EXCEPTION);
                        }
                        return;
                    }
                    break done;
                } catch (SocketTimeoutException e) {
                    try {
                        postRequest.onError(e, ErrorKind.SOCKET_TIMEOUT_EXCEPTION);
                    } catch (Throwable th) {
                        failure = th;
                        break failed;
                    }
                    HttpURLConnection connection = postRequest.connection;
                    if (connection != null) {
                        connection.disconnect();
                    }
                    if (bufferedReader != null) {
                        int i = rotor;
                        // The or-doubled-minus-xor pattern equals rotor + 33.
                        counter = (((i | 33) << 1) - (i ^ 33)) % 128;
                        try {
                            bufferedReader.close();
                            int t = counter;
                            int i1 = t ^ 49;
                            int i2 = (t & 49 | i1) << 1;
                            int i3 = -i1;
                            rotor = (((i2 | i3) << 1) - (i2 ^ i3)) % 128;
                        } catch (IOException ex) {
                            postRequest.onError(ex, ErrorKind.IO_EXCEPTION);
                        }
                    }
                    Writer writer = postRequest.writer;
                    if (writer != null) {
                        int t = counter;
                        int i = t & 29;
                        // t & 29 plus (t ^ 29 | t & 29), which is t | 29, gives t + 29.
                        rotor = (i + (t ^ 29 | i)) % 128;
                        try {
                            writer.close();
                        } catch (IOException ex) {
                            postRequest.onError(ex, ErrorKind.IO_EXCEPTION);
                        }
                    }
                    OutputStream outputStream = postRequest.outputStream;
                    if (outputStream != null) {
                        int i = rotor;
                        int i1 = ((i | 80) << 1) - (i ^ 80);
                        // i1 is rotor + 80, and ~i1 + 2 * i1 is i1 - 1, so counter becomes rotor +
                        // 79 modulo 128.
                        int i2 = ~i1 + (i1 << 1);
                        counter = i2 % 128;
                        int i3 = i2 % 2;
                        try {
                            if (i3 == 0) {
                                outputStream.close();
                            } else {
                                outputStream.close();
                                int i4 = 12 / 0;
                            }
                        } catch (IOException ex) {
                            postRequest.onError(ex, ErrorKind.IO_EXCEPTION);
                        }
                        return;
                    }
                    break done;
                } catch (IOException e) {
                    try {
                        postRequest.onError(e, ErrorKind.IO_EXCEPTION);
                    } catch (Throwable th) {
                        failure = th;
                        break failed;
                    }
                    HttpURLConnection connection = postRequest.connection;
                    if (connection != null) {
                        connection.disconnect();
                        int i = rotor;
                        int i1 = i ^ 101;
                        int i2 = (i & 101) << 1;
                        // i1 plus i2 is rotor + 101, and (i1 & i2) + (i1 | i2) is that same sum.
                        counter = ((i1 & i2) + (i2 | i1)) % 128;
                    }
                    if (bufferedReader != null) {
                        int t = counter;
                        rotor = ((t ^ 3) + ((t & 3) << 1)) % 128;
                        try {
                            bufferedReader.close();
                            int t1 = counter;
                            int i = t1 & 111;
                            int i1 = t1 ^ 111 | i;
                            rotor = ((i & i1) + (i1 | i)) % 128;
                        } catch (IOException ex) {
                            postRequest.onError(ex, ErrorKind.IO_EXCEPTION);
                        }
                    }
                    Writer writer = postRequest.writer;
                    if (writer != null) {
                        int t = counter;
                        int i = t & 37;
                        int i1 = (t | 37) & ~i;
                        int i2 = i << 1;
                        int i3 = ((i1 | i2) << 1) - (i1 ^ i2);
                        rotor = i3 % 128;
                        int i4 = i3 % 2;
                        try {
                            if (i4 != 0) {
                                writer.close();
                            } else {
                                writer.close();
                                throw null;
                            }
                        } catch (IOException ex) {
                            postRequest.onError(ex, ErrorKind.IO_EXCEPTION);
                        }
                    }
                    OutputStream outputStream = postRequest.outputStream;
                    if (outputStream != null) {
                        int t = counter;
                        rotor = ((t & 27) + (t | 27)) % 128;
                        try {
                            outputStream.close();
                        } catch (IOException ex) {
                            postRequest.onError(ex, ErrorKind.IO_EXCEPTION);
                            // A failed close returns at once, skipping the rotor update below; a
                            // successful close updates rotor and then returns.
                            return;
                        }
                        // -2 - ~x is x - 1, so rotor becomes counter + 37 modulo 128.
                        rotor = (-2 - ~(counter + 38)) % 128;
                        return;
                    }
                    break done;
                } catch (Throwable th) {
                    failure = th;
                    break failed;
                }
                // Reached only when the try body finishes without throwing, after onResponse or
                // onResponseError has returned.
                HttpURLConnection connection = postRequest.connection;
                if (connection != null) {
                    int i = counter + 17;
                    rotor = i % 128;
                    if (i % 2 == 0) {
                        connection.disconnect();
                        throw null;
                    }
                    connection.disconnect();
                }
                if (bufferedReader != null) {
                    int i = rotor + 43;
                    counter = i % 128;
                    int i1 = i % 2;
                    try {
                        if (i1 == 0) {
                            bufferedReader.close();
                        } else {
                            bufferedReader.close();
                            int i2 = 77 / 0;
                        }
                    } catch (IOException ex) {
                        postRequest.onError(ex, ErrorKind.IO_EXCEPTION);
                    }
                }
                Writer writer = postRequest.writer;
                if (writer != null) {
                    int t = counter;
                    rotor = (((t | 91) << 1) - (t ^ 91)) % 128;
                    try {
                        writer.close();
                        int t1 = counter;
                        rotor = Arithmetic.addModulo(t1 ^ 104, (t1 & 104) << 1, 1, 128);
                    } catch (IOException ex) {
                        postRequest.onError(ex, ErrorKind.IO_EXCEPTION);
                    }
                }
                OutputStream outputStream = postRequest.outputStream;
                if (outputStream != null) {
                    // rotor + 81 modulo 128: rotor 100 gives counter 53.
                    counter = (rotor + 81) % 128;
                    try {
                        outputStream.close();
                    } catch (IOException ex) {
                        postRequest.onError(ex, ErrorKind.IO_EXCEPTION);
                    }
                    return;
                }
                break done;
            }
            // Reached by break failed; releases the resources like the other paths, then rethrows
            // the stored throwable.
            HttpURLConnection connection = postRequest.connection;
            if (connection != null) {
                connection.disconnect();
                int t = counter;
                // Same identity as elsewhere: twice (t | 111) minus (t ^ 111) is t + 111.
                rotor = (((t | 111) << 1) - (t ^ 111)) % 128;
            }
            if (bufferedReader != null) {
                int i = counter + 37;
                rotor = i % 128;
                int i1 = i % 2;
                try {
                    if (i1 != 0) {
                        bufferedReader.close();
                    } else {
                        bufferedReader.close();
                        int i2 = 57 / 0;
                    }
                } catch (IOException ex) {
                    postRequest.onError(ex, ErrorKind.IO_EXCEPTION);
                }
            }
            Writer writer = postRequest.writer;
            if (writer != null) {
                int t = counter;
                // (t ^ 4) + ((t & 4) << 1) is t + 4, so i is t + 3.
                int i = (t ^ 4) + ((t & 4) << 1) - 1;
                rotor = i % 128;
                int i1 = i % 2;
                try {
                    if (i1 != 0) {
                        writer.close();
                    } else {
                        writer.close();
                        int i2 = 40 / 0;
                    }
                } catch (IOException ex) {
                    postRequest.onError(ex, ErrorKind.IO_EXCEPTION);
                }
            }
            OutputStream outputStream = postRequest.outputStream;
            if (outputStream != null) {
                int t = counter;
                rotor = Arithmetic.subtractModulo(t & ~43 | ~t & 43, ~-(-((t & 43) << 1)), 1, 128);
                try {
                    outputStream.close();
                } catch (IOException ex) {
                    postRequest.onError(ex, ErrorKind.IO_EXCEPTION);
                }
            }
            // rethrow never returns; the throw keyword only tells the compiler that run() ends
            // here, and failure propagates unchanged even when it is a checked exception.
            throw rethrow(failure);
        }
        int i = rotor;
        int i1 = i & 33;
        int i2 = (i ^ 33 | i1) << 1;
        int i3 = -((i | 33) & ~i1);
        // i2 is twice (i | 33) and i3 is minus (i ^ 33); the final expression computes their sum,
        // i + 33, so rotor 100 gives counter 133 % 128 = 5.
        counter = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
