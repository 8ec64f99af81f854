/*
 * Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.FFmpeg (a native Android library that is
 * not served by Maven Central). execute hands its arguments to Debian's ffmpeg program and, as the
 * library does, blocks until it ends and returns its exit code (0 on success).
 */
package com.arthenica.mobileffmpeg;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {

    /** The library's return code when the run did not complete. */
    private static final int RETURN_CODE_FAILED = 1;

    private static final String TAG = "mobile-ffmpeg";

    private FFmpeg() {
    }

    /**
     * Runs ffmpeg with the given arguments (without the program name) and returns its exit code;
     * its output goes to the log, as the library's does.
     */
    public static int execute(final String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(arguments));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            process.getOutputStream().close();
            try (BufferedReader output = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = output.readLine()) != null) {
                    Log.d(TAG, line);
                }
            }
            return process.waitFor();
        } catch (IOException e) {
            Log.e(TAG, "ffmpeg could not run: " + e.getMessage());
            return RETURN_CODE_FAILED;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return RETURN_CODE_FAILED;
        }
    }
}
