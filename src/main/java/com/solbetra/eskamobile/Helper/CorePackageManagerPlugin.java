/*
 * Reads the signing certificate of the app's own package through PackageManager. It reports either
 * a map of X.509 details or a colon-separated SHA-1 fingerprint. Both public methods ask for
 * signing info on Android P and above and for legacy signatures below that. Both parse only the
 * first signer and return null when the package lookup or certificate parsing throws.
 * byte2HexFormatted formats the signature bytes for the map and the digest bytes for the
 * fingerprint.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

public class CorePackageManagerPlugin {

    public Map<String, String> getCertificateDetails(Context context){
        PackageInfo packageInfo;
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        // The flag and the branch further down must stay in step: GET_SIGNING_CERTIFICATES fills
        // signingInfo (API 28, Android P, and later), while GET_SIGNATURES fills signatures on
        // older releases.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES;
        try {
            packageInfo = pm.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        Signature[] signatures = new Signature[0];
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            SigningInfo signingInfo = packageInfo.signingInfo;
            signatures = signingInfo.getApkContentsSigners();
        } else {
            signatures = packageInfo.signatures;
        }
        // Only the first signer is parsed; any additional signers in the array are ignored.
        byte[] cert = signatures[0].toByteArray();
        InputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
            X509Certificate c = (X509Certificate) cf.generateCertificate(input);
            Map<String, String> map = new HashMap<>();
            // Keys are fixed English labels that callers use to look up each value. Subject and
            // serial number come straight from the parsed certificate.
            map.put("Subject", c.getSubjectDN().getName());
            map.put("Serial Number", c.getSerialNumber().toString());
            // The certificate's own signature bytes are shown in the same colon-separated hex form
            // as the fingerprint.
            map.put("Signature", byte2HexFormatted(c.getSignature()));
            map.put("Signature Algorithm", c.getSigAlgName());
            map.put("Type", String.valueOf(c.getType()));
            map.put("Public Key", c.getPublicKey().toString());
            map.put("Version", String.valueOf(c.getVersion()));

            return map;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getCertificateSHA1Fingerprint(Context context) {
        PackageInfo packageInfo;
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        // Same package lookup and API-level branch as getCertificateDetails, repeated here so this
        // method can run on its own.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES;
        try {
            packageInfo = pm.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        Signature[] signatures = new Signature[0];
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            SigningInfo signingInfo = packageInfo.signingInfo;
            signatures = signingInfo.getApkContentsSigners();
        } else {
            signatures = packageInfo.signatures;
        }
        // As in getCertificateDetails, the fingerprint is taken from the first signer only.
        byte[] cert = signatures[0].toByteArray();
        InputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
            X509Certificate c = (X509Certificate) cf.generateCertificate(input);
            // The digest covers c.getEncoded(), the whole encoded certificate. SHA-1 yields 20
            // bytes, which the formatter turns into 20 two-digit groups joined by 19 colons, 59
            // characters in all.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(c.getEncoded());
            return byte2HexFormatted(publicKey);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Turns each byte into two uppercase hex digits and joins them with colons. An empty array
     * gives an empty string. Example: {0x0A, -1} gives "0A:FF".
     */
    public String byte2HexFormatted(byte[] arr) {
        StringBuilder str = new StringBuilder(arr.length * 2);
        for (int i = 0; i < arr.length; i++) {
            // Integer.toHexString works on the int-widened byte. A negative byte is sign-extended,
            // so -1 becomes "ffffffff", and 0x0A becomes "a".
            String h = Integer.toHexString(arr[i]);
            int l = h.length();
            // Pads one-digit results ("a" to "0a") and keeps only the last two characters of
            // sign-extended ones ("ffffffff" to "ff"). The order of these two checks does not
            // matter, because each tests the original length l.
            if (l == 1) h = "0" + h;
            if (l > 2) h = h.substring(l - 2, l);
            str.append(h.toUpperCase());
            // No colon is written after the last byte.
            if (i < (arr.length - 1)) str.append(':');
        }
        return str.toString();
    }
}
