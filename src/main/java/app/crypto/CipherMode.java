/*
 * Pairs two int codes, one for encryption and one for decryption, and offers two preset instances
 * and a readable toString.
 */
package app.crypto;

import text.StringBuilderUtil;

public final class CipherMode {
    public static final CipherMode ENCRYPT_CONFIG = new CipherMode(3, 4);
    public static final CipherMode DECRYPT_CONFIG = new CipherMode(1, 2);
    /**
     * Both fields are final, so the shared presets cannot be changed after class initialization.
     */
    public final int forEncryption;
    public final int forDecryption;

    public CipherMode(int forEncryption, int forDecryption) {
        this.forEncryption = forEncryption;
        this.forDecryption = forDecryption;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CipherMode [forEncryption=");
        sb.append(this.forEncryption);
        sb.append(", forDecryption=");
        return StringBuilderUtil.appendAndBuild(this.forDecryption, "]", sb);
    }
}
