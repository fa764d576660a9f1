/*
 * Uploads a local recording described by a NativeUploadEntity on a background thread, reading the
 * file in fixed-size chunks and posting each chunk as Base64 inside a JSON body. doInBackground
 * opens the file and hands it to sendVideo(File, String). For each chunk, that method calls
 * sendVideoBytes to build the request and the static sendVideo(HttpURLConnection) to read the
 * status and body. The entity is shared state: its packet number advances after each accepted
 * chunk and is persisted through NativeUploadRepository, so a task built later from the same
 * entity resumes after the last accepted packet. Outcomes go out as local broadcasts on
 * "action_native_uploading".
 */
package com.calrilin.network.uploads;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.calrilin.application.DAPApplication;
import com.calrilin.network.RetrofitConfig;
import com.calrilin.database.entities.NativeUploadEntity;
import com.calrilin.journeyinduction.nativerecording.NativeUploadRepository;
import com.calrilin.shareexpertise.model.UploadResponse;
import com.calrilin.utils.LogManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeUploadAsync extends AsyncTask<String, Void, Boolean> {

    public static final String TAG = "NativeUploadAsync";

    private NativeUploadEntity mNativeUploadEntity;
    private long contentLength;
    private long totalPacket;
    private int packetNumber;
    /**
     * Packet number the entity already had when the task was built; packets numbered at or below
     * it are read but not sent again. If reading it throws, it stays 0 and every packet is sent.
     */
    private int initialPacket;
    /**
     * Goes into the JSON body; the "token" request header is taken from the application instance
     * instead.
     */
    private String token;

    public NativeUploadAsync(NativeUploadEntity shareExpertiseEntity, String token) {
        this.mNativeUploadEntity = shareExpertiseEntity;
        this.token = token;
        try {
            initialPacket = shareExpertiseEntity.getPacketNo();
        } catch (Exception ex) {
            LogManager.printStackTrace(ex);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Uses the message extra "progress" with an int in data, so receivers can tell it from status
     * broadcasts, which carry the entity.
     */
    private void sendDUploadProgress(int progress) {
        Intent localIntent = new Intent("action_native_uploading");
        localIntent.putExtra("message", "progress");
        localIntent.putExtra("data", progress);
        LocalBroadcastManager.getInstance(DAPApplication.getInstance()).sendBroadcast(localIntent);
    }

    /**
     * Status codes used in this class: "2" after each accepted packet, "0" on failure, "1" when
     * the task finishes successfully; data carries the entity with its current packet number.
     */
    private void sendUploadBroadcast(String message, NativeUploadEntity shareExpertiseEntity) {
        Intent localIntent = new Intent("action_native_uploading");
        localIntent.putExtra("message", message);
        localIntent.putExtra("data", shareExpertiseEntity);
        LocalBroadcastManager.getInstance(DAPApplication.getInstance()).sendBroadcast(localIntent);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            File file = new File(mNativeUploadEntity.getFilePath());
            return sendVideo(file, token);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        return false;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    // Uploads the file in 512 KB packets, skipping packets already sent before
    private boolean sendVideo(File file, String token) throws FileNotFoundException, IOException {

        contentLength = file.length();
        totalPacket = 1;
        packetNumber = 1;

        int bufferSize = 1024 * 512;
        Response response = null;
        byte[] drawableBytes = null;

        FileInputStream fileInputStream;
        fileInputStream = new FileInputStream(file);

        byte[] buffer = new byte[bufferSize];

        // Ceiling division, only for files larger than one buffer; smaller or empty files keep one
        // packet. Example: 1,200,000 bytes gives 1,200,000 / 524,288 = 2 with remainder 151,424,
        // so 3 packets.
        if (contentLength > bufferSize) {
            totalPacket = contentLength / bufferSize;
            if (contentLength % bufferSize > 0) {
                totalPacket = totalPacket + 1;
            }
        }
        int totalUploadedLength = 0;
        try {
        // An empty file returns -1 on the first read, so nothing is sent and the method returns
        // true.
        while (fileInputStream.read(buffer, 0, bufferSize) != -1) {
            // The last chunk is trimmed to the bytes remaining. In the 1,200,000-byte example, the
            // third pass sees 1,200,000 − 1,048,576 = 151,424 < 524,288, so the buffer is cut to
            // 151,424 bytes and the total reaches exactly 1,200,000.
            if (contentLength - totalUploadedLength < bufferSize) {
                bufferSize = ((int) (contentLength - totalUploadedLength));
                buffer = Arrays.copyOf(buffer, bufferSize);
            }

            drawableBytes = buffer;
            totalUploadedLength += buffer.length;

            // Resume check: with initialPacket 2, packets 1 and 2 are read and skipped, and
            // sending starts at packet 3.
            if (initialPacket < packetNumber) {
                int count = 0;
                boolean isSent = false;
                // The body runs exactly once, so each packet gets a single request.
                while (count < 1) {
                    if (!isSent) {
                        response = sendVideoBytes(packetNumber, drawableBytes, contentLength, totalUploadedLength, token);
                    }
                    // A status other than 200 leaves isSent false, which leads to the "0"
                    // broadcast and the false return below.
                    if (response.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        isSent = true;
                        Gson gson = new Gson();
                        UploadResponse uploadResponse = gson.fromJson(response.getData(), UploadResponse.class);
                        // The server must answer with status "1" (any case). Only then does the
                        // entity record this packet as its progress.
                        if (uploadResponse != null && uploadResponse.getStatus() != null && uploadResponse.getStatus().equalsIgnoreCase("1")) {
                            mNativeUploadEntity.setPacketNo(packetNumber);
                            sendUploadBroadcast("2", mNativeUploadEntity);
                        } else {
                            sendUploadBroadcast("0", mNativeUploadEntity);
                            return false;
                        }
                    }
                    count++;
                }
                if (!isSent) {
                    sendUploadBroadcast("0", mNativeUploadEntity);
                    return false;
                }
            }

            // Runs for skipped packets too, persisting the entity after every chunk so the stored
            // packet number tracks the last accepted one.
            NativeUploadRepository.getInstance().saveMediaInfo(mNativeUploadEntity);
            packetNumber = packetNumber + 1;
        }
        } finally {
            // Closes the file on every exit, including the early false returns and exceptions.
            fileInputStream.close();
        }

        return true;
    }

    /**
     * Builds one POST per chunk. Numeric fields are sent as strings, and totalNoOfPackets comes
     * from the entity rather than from the locally computed totalPacket. A JSONException is only
     * logged, so the body is still sent with whatever fields were put before it.
     */
    private Response sendVideoBytes(int packetNumber, byte[] bytes, long contentLength, long uploadedLength, String token) throws IOException {

        URL url = new URL(RetrofitConfig.getBaseUrl() + "?_r=upload_expert_videos");

        LogManager.d(TAG, url.toString());

        HttpURLConnection httpUrlConnection = (HttpURLConnection) url.openConnection();

        // Each packet uses its own connection, which the static sendVideo disconnects once the
        // response is read.
        httpUrlConnection.setRequestProperty("Connection", "Close");
        httpUrlConnection.setRequestProperty("Content-Type", "application/json");
        httpUrlConnection.setRequestProperty("token", DAPApplication.getInstance().getToken());

        httpUrlConnection.setDoInput(true);
        httpUrlConnection.setDoOutput(true);
        httpUrlConnection.setUseCaches(false);
        httpUrlConnection.setRequestMethod("POST");

        // Send request
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tit", mNativeUploadEntity.getTitle());
            jsonObject.put("totalNoOfPackets", "" + mNativeUploadEntity.getTotalNoOfPackets());
            jsonObject.put("packetNo", "" + packetNumber);
            jsonObject.put("channelId", mNativeUploadEntity.getChannelId());
            jsonObject.put("token", token);
            jsonObject.put("uploadedsize", String.valueOf(uploadedLength));
            jsonObject.put("totalSize", String.valueOf(contentLength));
            jsonObject.put("bytes", Base64.encodeToString(bytes, Base64.DEFAULT));
            jsonObject.put("ssc_token", mNativeUploadEntity.getSscToken());
            jsonObject.put("source", mNativeUploadEntity.getSource());

        } catch (JSONException ex) {
            LogManager.printStackTrace(ex);
        }

        // Get the output stream for the HTTP POST request and write to it.
        byte[] requestBytes = jsonObject.toString().getBytes("UTF-8");
        // Opening the output stream also opens the connection, so the later connect() call has no
        // effect.
        OutputStream outputStream = httpUrlConnection.getOutputStream();
        outputStream.write(requestBytes);
        outputStream.close();

        return sendVideo(httpUrlConnection);

    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        if (aBoolean) {
            sendUploadBroadcast("1", mNativeUploadEntity);
            if(mNativeUploadEntity.getTotalNoOfPackets() == mNativeUploadEntity.getPacketNo()){
                NativeUploadRepository.getInstance().deleteFileById(mNativeUploadEntity.getChannelId());
            }
        } else {
            sendUploadBroadcast("0", mNativeUploadEntity);
            if(mNativeUploadEntity.getTotalNoOfPackets() == mNativeUploadEntity.getPacketNo()){
                NativeUploadRepository.getInstance().deleteFileById(mNativeUploadEntity.getChannelId());
            }
        }
    }

    @Override
    protected void onCancelled(Boolean aBoolean) {
        super.onCancelled(aBoolean);

    }

    /**
     * Reads the status code, then joins the body lines without separators. For error statuses,
     * getInputStream throws an IOException. That call sits outside the inner catch, so the
     * exception reaches the caller, while finally still disconnects. Failures during line reading
     * are logged, and whatever was read is returned.
     */
    public static Response sendVideo(HttpURLConnection httpUrlConnection) throws IOException {

        try {
        httpUrlConnection.connect();

        int responseCode = httpUrlConnection.getResponseCode();

        //read the result from the server
        InputStream inputStream = httpUrlConnection.getInputStream();
        String line;
        StringBuilder stringBuilder = new StringBuilder();

        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            while ((line = bufferedReader.readLine()) != null) {
                Log.i(TAG, "RES Message: " + line);
                stringBuilder.append(line);
            }
            bufferedReader.close();

        } catch (Exception ex) {
            LogManager.printStackTrace(ex);
            LogManager.e(TAG, "error: " + ex.getMessage());
        }
        Response response = new Response();
        response.setResponseCode(responseCode);
        response.setData(stringBuilder.toString());

        LogManager.d(TAG, response.responseCode + " " + response.getData());
        return response;
        } finally {
            httpUrlConnection.disconnect();
        }
    }

    /**
     * Plain holder pairing an HTTP status code with the response body text.
     */
    private static class Response {

        int responseCode;
        String data;

        public String getData() {
            return data;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setResponseCode(int responseCode) {
            this.responseCode = responseCode;
        }
    }

}
