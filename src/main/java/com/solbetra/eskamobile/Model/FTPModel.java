/*
 * Holds one set of connection values for the FTP table in ESKACONFIG.db: a public IP, a local IP,
 * a username and a password. Each is a String that starts empty and is read and written through
 * plain accessors.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;

@Database(name = "ESKACONFIG.db")
@Table(name = "FTP")
public class FTPModel {

        /**
         * Both addresses are kept as free-form strings; nothing here checks their format or that
         * either one is set.
         */
        private String IP_PUBLIC ="";

        private String IP_LOCAL ="";

        private String USERNAME ="";

        private String PASSWORD ="";

    public String getIP_LOCAL() {
        return IP_LOCAL;
    }

    public String getIP_PUBLIC() {
        return IP_PUBLIC;
    }

    public String getPASSWORD() {
        return PASSWORD;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setIP_LOCAL(String IP_LOCAL) {
        this.IP_LOCAL = IP_LOCAL;
    }

    public void setIP_PUBLIC(String IP_PUBLIC) {
        this.IP_PUBLIC = IP_PUBLIC;
    }

    public void setPASSWORD(String PASSWORD) {
        this.PASSWORD = PASSWORD;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }
}
