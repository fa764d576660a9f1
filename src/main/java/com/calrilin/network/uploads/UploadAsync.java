/*
 * Uploads a shared-expertise video described by a ShareExpertiseEntity on a background thread, in
 * fixed-size chunks sent as Base64 inside JSON POST bodies. doInBackground opens the file and
 * passes it to sendVideo(File, String). That method walks the chunks and, for each unsent one,
 * calls sendVideoBytes, which relies on the static sendVideo(HttpURLConnection) for the status and
 * body. The entity's packet number is advanced after each accepted chunk and saved through
 * ShareExpertiseRepository, so a later task for the same entity skips packets already accepted.
 * Results go out as local broadcasts on "action_uploading".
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
import com.calrilin.database.entities.ShareExpertiseEntity;
import com.calrilin.shareexpertise.model.UploadResponse;
import com.calrilin.shareexpertise.repository.ShareExpertiseRepository;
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

public class UploadAsync extends AsyncTask<String, Void, Boolean> {

    public static final String TAG = "UploadAsync";

    private ShareExpertiseEntity shareExpertiseEntity;
    private long contentLength;
    private long totalPacket;
    private int packetNumber;
    /**
     * Packet number already accepted when the task was created; packets up to and including it are
     * not re-sent. If reading it throws, it stays 0 and the upload starts from packet 1.
     */
    private int initialPacket;
    /**
     * Sent inside the JSON body; the "token" header is read from the application instance.
     */
    private String token;

    public UploadAsync(ShareExpertiseEntity shareExpertiseEntity, String token){
        this.shareExpertiseEntity = shareExpertiseEntity;
        this.token = token;
        try {
            initialPacket = shareExpertiseEntity.getPacketNo();
        } catch (Exception ex){
            LogManager.printStackTrace(ex);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Marks the broadcast with message "progress" and an int in data, unlike status broadcasts,
     * which carry the entity.
     */
    private void sendDUploadProgress(int progress) {
        Intent localIntent = new Intent("action_uploading");
        localIntent.putExtra("message", "progress");
        localIntent.putExtra("data", progress);
        LocalBroadcastManager.getInstance(DAPApplication.getInstance()).sendBroadcast(localIntent);
    }

    /**
     * Status codes used here: "2" per accepted packet, "0" on failure, "1" after a successful run.
     */
    private void sendUploadBroadcast(String message, ShareExpertiseEntity shareExpertiseEntity) {
        Intent localIntent = new Intent("action_uploading");
        localIntent.putExtra("message", message);
        localIntent.putExtra("data", shareExpertiseEntity);
        LocalBroadcastManager.getInstance(DAPApplication.getInstance()).sendBroadcast(localIntent);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            File file = new File(shareExpertiseEntity.getFilePath());
            return sendVideo(file, token);
        } catch (Exception e){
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
        // The try starts right after the stream opens, so finally closes it on normal return,
        // early false returns and exceptions.
        try {

        byte[] buffer = new byte[bufferSize];

        // Ceiling division for files bigger than one buffer. Example: 600,000 bytes gives 600,000
        // / 524,288 = 1 with remainder 75,712, so 2 packets. Files up to one buffer, empty ones
        // included, keep 1.
        if (contentLength > bufferSize) {
            totalPacket = contentLength / bufferSize;
            if (contentLength % bufferSize > 0) {
                totalPacket = totalPacket + 1;
            }
        }
        int totalUploadedLength = 0;
        // An empty file ends the loop at once, and the method returns true without sending
        // anything.
        while (fileInputStream.read(buffer, 0, bufferSize) != -1) {
            // Trims the final chunk to the remaining length. In the 600,000-byte example, the
            // second pass has 600,000 − 524,288 = 75,712 bytes left, so the buffer becomes 75,712
            // bytes long.
            if (contentLength - totalUploadedLength < bufferSize) {
                bufferSize = ((int) (contentLength - totalUploadedLength));
                buffer = Arrays.copyOf(buffer, bufferSize);
            }

            drawableBytes = buffer;
            totalUploadedLength += buffer.length;

            // Resume check: if the entity started at packet 3, packets 1 to 3 are read but not
            // posted.
            if(initialPacket < packetNumber){

                int count = 0;
                boolean isSent = false;
                // Executes once, so each packet gets exactly one request.
                while (count < 1) {

                    if (!isSent) {
                        response = sendVideoBytes(packetNumber, drawableBytes, contentLength, totalUploadedLength, token);
                    }

                    // Any non-200 code leaves isSent false, and the method then broadcasts "0" and
                    // stops.
                    if (response.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        isSent = true;
                        Gson gson = new Gson();
                        UploadResponse uploadResponse = gson.fromJson(response.getData(), UploadResponse.class);
                        // Progress is recorded only when the server's status field equals "1",
                        // ignoring case; any other answer ends the upload.
                        if (uploadResponse != null && uploadResponse.getStatus() != null && uploadResponse.getStatus().equalsIgnoreCase("1")) {
                            shareExpertiseEntity.setPacketNo(packetNumber);
                            sendUploadBroadcast("2", shareExpertiseEntity);
                        } else {
                            sendUploadBroadcast("0", shareExpertiseEntity);
                            return false;
                        }
                    }
                    count++;
                }

                if(!isSent){
                    sendUploadBroadcast("0", shareExpertiseEntity);
                    return false;
                }
            }

            // Saves the entity after every chunk, skipped ones included, keeping the stored packet
            // number in step with accepted packets.
            ShareExpertiseRepository.getInstance().saveMediaInfo(shareExpertiseEntity);
            packetNumber = packetNumber + 1;
        }

        return true;
        } finally {
            fileInputStream.close();
        }
    }

    /**
     * Creates one POST per chunk. Numbers go into the body as strings, and totalNoOfPackets comes
     * from the entity, not from totalPacket. A JSONException is only logged, and the partly filled
     * body is still sent.
     */
    private Response sendVideoBytes(int packetNumber, byte[] bytes, long contentLength, long uploadedLength, String token) throws IOException {

        URL url = new URL(RetrofitConfig.getBaseUrl() + "?_r=upload_expert_videos");

        HttpURLConnection httpUrlConnection = (HttpURLConnection) url.openConnection();

        // A fresh connection is used for each packet and is disconnected after its response is
        // read.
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
            jsonObject.put("tit", shareExpertiseEntity.getTitle());
            jsonObject.put("totalNoOfPackets", ""+shareExpertiseEntity.getTotalNoOfPackets());
            jsonObject.put("packetNo", ""+packetNumber);
            jsonObject.put("channelId", shareExpertiseEntity.getChannelId());
            jsonObject.put("token", token);
            jsonObject.put("uploadedsize", String.valueOf(uploadedLength));
            jsonObject.put("totalSize", String.valueOf(contentLength));
            jsonObject.put("bytes", Base64.encodeToString(bytes, Base64.DEFAULT));

        } catch (JSONException ex){
            LogManager.printStackTrace(ex);
        }

        // Get the output stream for the HTTP POST request and write to it.
        byte[] requestBytes = jsonObject.toString().getBytes("UTF-8");
        OutputStream outputStream = httpUrlConnection.getOutputStream();
        outputStream.write(requestBytes);
        outputStream.close();

        // getOutputStream has already opened the connection, so this call and the one in sendVideo
        // are ignored.
        httpUrlConnection.connect();

        return sendVideo(httpUrlConnection);

    }

    /**
     * Returns the status code with the body lines concatenated without separators. An IOException
     * from getInputStream, which occurs for error statuses, is caught and logged, so the caller
     * still receives the code with whatever body text was read, possibly empty. The finally block
     * closes the stream and disconnects in every case.
     */
    public static Response sendVideo(HttpURLConnection httpUrlConnection) throws IOException {

        httpUrlConnection.connect();

        int responseCode = httpUrlConnection.getResponseCode();

        //read the result from the server
        InputStream inputStream = null;
        String line;
        StringBuilder stringBuilder = new StringBuilder();

        try {
            inputStream = httpUrlConnection.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            while ((line = bufferedReader.readLine()) != null) {
                Log.i(TAG, "RES Message: " + line);
                stringBuilder.append(line);
            }
            bufferedReader.close();

        } catch (IOException ex) {
            LogManager.printStackTrace(ex);
            LogManager.e(TAG, "error: " +ex.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                    LogManager.printStackTrace(ex);
                }
            }
            httpUrlConnection.disconnect();
        }
        Response response = new Response();
        response.setResponseCode(responseCode);
        response.setData(stringBuilder.toString());

        return response;
    }

    /**
     * Simple pairing of the HTTP status code and the response body text.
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

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);

        if(aBoolean){
            sendUploadBroadcast("1", shareExpertiseEntity);
            if(shareExpertiseEntity.getTotalNoOfPackets() == shareExpertiseEntity.getPacketNo()){
                ShareExpertiseRepository.getInstance().deleteFileById(shareExpertiseEntity.getChannelId());
            }
        }

    }

    @Override
    protected void onCancelled(Boolean aBoolean) {
        super.onCancelled(aBoolean);

    }
}
