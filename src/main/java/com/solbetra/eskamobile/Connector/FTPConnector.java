/*
 * Wraps an Apache Commons Net FTPClient to connect, change remote directory and transfer files in
 * binary mode. All calls use the one client made in the constructor: connect first, then
 * changeWorkingDirectory, download or upload, then disconnect. Each step appends the server's
 * reply lines to replyMessage, which only connect clears, so getReplyMessage returns a log of the
 * whole session. download reports its outcome through ftpRequestEnum, while both upload methods
 * report through OnStoreFileListener callbacks.
 */
package com.solbetra.eskamobile.Connector;

import android.util.Log;

import com.solbetra.eskamobile.Enum.FTPRequestEnum;
import com.solbetra.eskamobile.Listener.OnStoreFileListener;
import com.solbetra.eskamobile.Object.FTPObject;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class FTPConnector {

  /**
   * Accumulated reply text, one line per server reply string or local message.
   */
  private String replyMessage = "";
  private FTPClient ftpClient;
  /**
   * Outcome of the last download; null until download has run.
   */
  private FTPRequestEnum ftpRequestEnum;

  /**
   * Constructor
   */
  public FTPConnector() {
    ftpClient = new FTPClient();
  }

  /**
   * Method to connect to FTP server
   *
   * @param ftpObject
   * @return true if connected false otherwise.
   */
  public boolean connect(FTPObject ftpObject) {
    replyMessage = "";
    boolean result = false;
    setReplyMessage("Connecting to server...");
    try {
      // A host containing a colon is split into name and port, so "server:2121" connects to server
      // on port 2121; otherwise the client's default FTP port is used.
      if (ftpObject.getHost().contains(":")) {
        String[] hosts = ftpObject.getHost().split(":");
        // setConnectTimeout takes milliseconds, so a stored value of 30 becomes 30000.
        ftpClient.setConnectTimeout(ftpObject.getConnectTimeOut() * 1000);
        ftpClient.connect(hosts[0], Integer.parseInt(hosts[1]));
        ftpClient.login(ftpObject.getUsername(), ftpObject.getPassword());
        // Success is judged by the login reply code, so a rejected login returns false without
        // throwing.
        result = FTPReply.isPositiveCompletion(ftpClient.getReplyCode());
        setReplyMessage();
      } else {
        ftpClient.setConnectTimeout(ftpObject.getConnectTimeOut() * 1000);
        ftpClient.connect(ftpObject.getHost());
        ftpClient.login(ftpObject.getUsername(), ftpObject.getPassword());
        result = FTPReply.isPositiveCompletion(ftpClient.getReplyCode());
        setReplyMessage();
      }
    } catch (IOException e) {
      Log.e("FTP-Connect", e.toString());
      setReplyMessage();
    } catch (Exception e) {
      Log.e("FTP-Connect", e.toString());
      setReplyMessage();
    }
    return result;
  }

  /**
   * Method to disconnect FTP server
   */
  public void disconnect() {
    try {
      ftpClient.disconnect();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Method to abort FTP request
   */
  public void abort() {
    try {
      ftpClient.abort();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Method to download data from FTP server
   *
   * @param remote
   * @param local
   * @param fileName
   */
  public void download(String remote, String local, String fileName) {
    try {
      Log.i("FTP-Connector", "changeWorkingDirectory to " + remote);
      ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
      ftpClient.enterLocalPassiveMode();
      // The file is fetched by its bare name after moving into remote and written to local +
      // fileName, so local must end with a separator to land inside that directory.
      if (ftpClient.changeWorkingDirectory(remote)) {
        setReplyMessage();
        // Opening the stream creates the local file before retrieveFile runs, so a missing remote
        // file still leaves an empty local file.
        try (OutputStream outputStream = new FileOutputStream(local + fileName)) {
          if (ftpClient.retrieveFile(fileName, outputStream)) {
            setReplyMessage();
            ftpRequestEnum = FTPRequestEnum.DATA_DOWNLOADED;
          } else {
            setReplyMessage();
            ftpRequestEnum = FTPRequestEnum.DATA_NOT_FOUND;
          }
        }
      } else {
        setReplyMessage();
        ftpRequestEnum = FTPRequestEnum.DIRECTORY_NOT_FOUND;
      }
    } catch (Exception e) {
      e.printStackTrace();
      setReplyMessage(e.toString());
      ftpRequestEnum = FTPRequestEnum.CONNECTION_FAILED;
    }
  }

  /**
   * Method to change working directory
   *
   * @param directory
   */
  public boolean changeWorkingDirectory(String directory) {
    try {
      boolean result = ftpClient.changeWorkingDirectory(directory);
      setReplyMessage();
      return result;
    } catch (Exception err) {
      setReplyMessage();
      return false;
    }
  }

  /**
   * Method to upload data to FTP server
   *
   * @param local
   * @param fileName
   */
  public void upload(String local, String fileName, OnStoreFileListener onStoreFileListener) {
    try {
      // Stores into the server's current directory, unlike the four-argument overload, which first
      // changes into remote.
      ftpClient.enterLocalPassiveMode();
      ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
      try (InputStream inputStream = new FileInputStream(local + fileName)) {
        if (ftpClient.storeFile(fileName, inputStream)) {
          setReplyMessage();
          onStoreFileListener.onSuccessStoreFile();
        } else {
          setReplyMessage("Failed transfer file " + fileName);
          onStoreFileListener.onFailedStoreFile();
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
      setReplyMessage(e.toString());
      onStoreFileListener.onFailedStoreFile();
    }
  }

  /**
   * Method to upload data to FTP server
   *
   * @param remote
   * @param local
   * @param fileName
   */
  public void upload(String remote, String local, String fileName, OnStoreFileListener onStoreFileListener) {
    try {
      // If the directory change fails, no transfer is attempted and the listener is told of
      // failure.
      if (ftpClient.changeWorkingDirectory(remote)) {
        setReplyMessage();
        ftpClient.enterLocalPassiveMode();
        ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
        try (InputStream inputStream = new BufferedInputStream(new FileInputStream(local + fileName))) {
          if (ftpClient.storeFile(fileName, inputStream)) {
            setReplyMessage();
            onStoreFileListener.onSuccessStoreFile();
          } else {
            setReplyMessage();
            onStoreFileListener.onFailedStoreFile();
          }
        }
      } else {
        setReplyMessage();
        onStoreFileListener.onFailedStoreFile();
      }
    } catch (IOException e) {
      e.printStackTrace();
      setReplyMessage(e.toString());
      onStoreFileListener.onFailedStoreFile();
    }
  }

  /**
   * Method to set reply message
   */
  private void setReplyMessage() {
    try {
      // Copies every reply line of the latest command; errors here are only logged, so collecting
      // replies never interrupts a transfer.
      for (String message : ftpClient.getReplyStrings()) {
        replyMessage += message + "\n";
      }
    } catch (Exception err) {
      Log.e("FTPHelper-replyMessage", err.toString());
    }
  }

  /**
   * Method to set reply message
   */
  private void setReplyMessage(String message) {
    try {
      replyMessage += message + "\n";
    } catch (Exception err) {
      Log.e("FTPHelper-replyMessage", err.toString());
    }
  }

  public FTPRequestEnum getFtpRequestEnum() {
    return ftpRequestEnum;
  }

  public String getReplyMessage() {
    return replyMessage;
  }
}
