/*
 * Wraps one Apache Commons Net FTPClient that lives as long as this object: connect logs in, then
 * download, upload and changeWorkingDirectory all act on that same session, and disconnect or
 * abort end it. Each call appends the server's reply lines, or an exception's text, to a shared
 * replyMessage buffer, which only connect clears. Downloads report their outcome through an enum
 * read with getFtpRequestEnum, while uploads report through an OnStoreFileListener callback.
 */
package me.pete.ocarinalibrary.helper;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import me.pete.ocarinalibrary.listener.OnStoreFileListener;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public final class FTPHelper {
    public enum FTPRequestEnum {CONNECTION_SUCCESS, CONNECTION_FAILED, DIRECTORY_NOT_FOUND, DATA_DOWNLOADED, DATA_NOT_FOUND, SUCCESS_UPLOADED, FAILED_UPLOADED}

    /**
     * Set only by download, so it stays null until the first download call.
     */
    private FTPRequestEnum ftpRequestEnum;
    /**
     * Grows across calls and is emptied only in connect, so it holds every message since the last
     * connect.
     */
    private String replyMessage = "";
    /**
     * Every method uses this one client, so a directory changed by one call is still in effect for
     * the next.
     */
    private FTPClient ftpClient = new FTPClient();

    public boolean connect(String host, String username, String password) {
        boolean isSuccess = false;
        replyMessage = "";
        setReplyMessage("Connecting to server...");

        try {
            // host may carry an explicit port as "host:port"
            if (host.contains(":")) {
                // For "myhost:2121" this gives ["myhost", "2121"] and connects on port 2121; a
                // non-numeric port throws NumberFormatException, which the generic catch turns
                // into a false result.
                String[] hostSplit = host.split(":");
                ftpClient.connect(hostSplit[0], Integer.parseInt(hostSplit[1]));
            } else {
                ftpClient.connect(host);
            }

            ftpClient.login(username, password);
            // Success is judged by the reply code left by the login command; the boolean that
            // login returns is not used.
            isSuccess = FTPReply.isPositiveCompletion(ftpClient.getReplyCode());
            setReplyMessage();
        } catch (IOException e) {
            Log.e("FTP-Connect", e.toString());
            setReplyMessage();
        } catch (Exception e) {
            Log.e("FTP-Connect", e.toString());
            setReplyMessage();
        }
        return isSuccess;
    }

    public void disconnect() {
        try {
            this.ftpClient.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void abort() {
        try {
            this.ftpClient.abort();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void download(String remoteDirectory, String saveDirectory, String fileName) {
        try {
            Log.i("FTP-Connector", "changeWorkingDirectory to " + remoteDirectory);

            // Binary type sends bytes unchanged, and passive mode has the client open the data
            // connection; both are set before each transfer.
            this.ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
            this.ftpClient.enterLocalPassiveMode();

            if (this.ftpClient.changeWorkingDirectory(remoteDirectory)) {
                setReplyMessage();
                // The local path is a plain concatenation, so saveDirectory must end with a
                // separator, e.g. "/sdcard/dl/" + "a.bin".
                FileOutputStream outputStream = new FileOutputStream(saveDirectory + fileName);
                // A false result, meaning the server refused the transfer, is recorded as
                // DATA_NOT_FOUND.
                if (this.ftpClient.retrieveFile(fileName, outputStream)) {
                    setReplyMessage();
                    this.ftpRequestEnum = FTPRequestEnum.DATA_DOWNLOADED;
                } else {
                    setReplyMessage();
                    this.ftpRequestEnum = FTPRequestEnum.DATA_NOT_FOUND;
                }
                outputStream.close();
            } else {
                setReplyMessage();
                this.ftpRequestEnum = FTPRequestEnum.DIRECTORY_NOT_FOUND;
            }
        } catch (Exception e) {
            e.printStackTrace();
            setReplyMessage(e.toString());
            this.ftpRequestEnum = FTPRequestEnum.CONNECTION_FAILED;
        }
    }

    /**
     * Returns false both when the server refuses the change and when an exception is thrown; in
     * both cases the server's reply is appended.
     */
    public boolean changeWorkingDirectory(String pathname) {
        try {
            boolean isSuccess = this.ftpClient.changeWorkingDirectory(pathname);
            setReplyMessage();
            return isSuccess;
        } catch (Exception e) {
            setReplyMessage();
            return false;
        }
    }

    /**
     * Stores into the current remote working directory under the same name as the local file.
     */
    public void upload(String saveDirectory, String fileName, OnStoreFileListener storeFileListener) {
        try {
            ftpClient.enterLocalPassiveMode();
            this.ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
            FileInputStream inputStream = new FileInputStream(saveDirectory + fileName);
            boolean isStored = ftpClient.storeFile(fileName, inputStream);
            inputStream.close();
            if (isStored) {
                setReplyMessage();
                storeFileListener.onSuccessStoreFile();
            } else {
                // Appends this fixed text instead of the server's reply lines, unlike the
                // four-argument overload.
                this.setReplyMessage("Failed transfer file " + fileName);
                storeFileListener.onFailedStoreFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
            setReplyMessage(e.toString());
            storeFileListener.onFailedStoreFile();
        }
    }

    /**
     * Changes the remote directory first; if that is refused, the local file is never opened and
     * onFailedStoreFile is called. The new directory stays in effect after this returns.
     */
    public void upload(String remoteDirectory, String saveDirectory, String fileName, OnStoreFileListener storeFileListener) {
        try {
            if (this.ftpClient.changeWorkingDirectory(remoteDirectory)) {
                setReplyMessage();

                ftpClient.enterLocalPassiveMode();
                this.ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
                BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(saveDirectory + fileName));
                boolean isStored = ftpClient.storeFile(fileName, inputStream);
                inputStream.close();
                if (isStored) {
                    setReplyMessage();
                    storeFileListener.onSuccessStoreFile();
                } else {
                    setReplyMessage();
                    storeFileListener.onFailedStoreFile();
                }
            } else {
                setReplyMessage();
                storeFileListener.onFailedStoreFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
            setReplyMessage(e.toString());
            storeFileListener.onFailedStoreFile();
        }
    }

    /**
     * Appends each line of the client's most recent reply, each followed by a newline.
     */
    private void setReplyMessage() {
        try {
            String[] replyMessages = this.ftpClient.getReplyStrings();
            for (String message : replyMessages)
                this.replyMessage += message + "\n";
        } catch (Exception e) {
            Log.e("FTPHelper-replyMessage", e.toString());
        }
    }

    private void setReplyMessage(String message) {
        try {
            this.replyMessage += message + "\n";
        } catch (Exception e) {
            Log.e("FTPHelper-replyMessage", e.toString());
        }
    }

    public FTPRequestEnum getFtpRequestEnum() {
        return ftpRequestEnum;
    }

    public String getReplyMessage() {
        return replyMessage;
    }
}
