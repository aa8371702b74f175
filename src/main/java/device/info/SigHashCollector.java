/*
 * Computes an MD5 hex digest of the app's own first signing signature and writes it into a JSON
 * object under "sig_hash". It looks up its own package through PackageCompat with GET_SIGNATURES,
 * and logs through the config's logger if that lookup throws. When no digest can be made, the key
 * is left out and the method still returns true.
 */
package device.info;

import common.HexUtils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Package signature hash collector for SigHash.
 */
public final class SigHashCollector extends InfoCollector {
    public final SdkConfig config;
    public final Context context;

    public SigHashCollector(SdkConfig config, Context context) {
        super(true, false);
        this.config = config;
        this.context = context;
    }

    @Override
    public final String getName() {
        return "SigHash";
    }

    @Override
    public final boolean addSigHash(JSONObject out) throws JSONException {
        String sigMd5 = null;
        PackageInfo packageInfo;
        try {
            Context context = this.context;
            // A failed lookup is caught below, so collection goes on without a hash instead of
            // failing.
            packageInfo = PackageCompat.getPackageInfo(context, context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (Throwable throwable) {
            config.logger.error(null, "Get package info failed", throwable);
            packageInfo = null;
        }
        if (packageInfo != null) {
            Signature[] signatures = packageInfo.signatures;
            if (signatures != null && signatures.length > 0) {
                // Only the first signature is hashed, and any further signers are ignored.
                Signature signature = signatures[0];
                if (signature != null) {
                    byte[] raw = signature.toByteArray();
                    if (raw != null) {
                        try {
                            // An empty byte array yields no hash rather than the digest of
                            // nothing.
                            if (raw.length != 0) {
                                MessageDigest digest = MessageDigest.getInstance("MD5");
                                digest.update(raw);
                                sigMd5 = HexUtils.toHex(digest.digest());
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        if (sigMd5 != null) {
            out.put("sig_hash", sigMd5);
        }
        // Returns true even when sig_hash was not added.
        return true;
    }
}
