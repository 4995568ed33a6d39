/*
 * Converts bytes to a lowercase hex string with an optional separator. Also turns a long into a
 * six-byte big-endian array.
 */
package unnamed;

public final class HexUtils {


    /**
     * 将字节数组转换为16进制字符串返回
     * @param bytes     字节数组
     * @param separator 分隔符
     */
    public static String toHex(byte[] bytes,String separator){
        StringBuilder builder = new StringBuilder();
        // Null or empty input returns null, not an empty string.
        if(bytes == null || bytes.length <= 0){
            return null;
        }
        String tmp;
        for(int i = 0;i < bytes.length;i++){
            tmp = Integer.toHexString(bytes[i] & 0xFF);
            // Single-digit values are zero-padded, so byte 0x0A gives "0a".
            if(tmp.length() < 2){
                builder.append("0");
            }
            builder.append(tmp);
            // The separator goes only between bytes, so {1, 255} with ":" gives "01:ff". A null
            // separator throws here.
            if(separator.length() > 0){
                if(i < bytes.length - 1)
                    builder.append(separator);
            }
        }

        return builder.toString();
    }


    /**
     * 将long类型的mac转成字节数组MAC (大端模式)
     */
    public static byte[] longToMacBytes(long mac) {
        byte[] bMac = new byte[6];
        for (int i = 0; i < 6; i++) {
            // Index 0 takes bits 40–47 and index 5 takes bits 0–7. Bits above 47 are dropped.
            bMac[i] = (byte) ((mac >> 8 * (6 - i - 1)) & 0xFF);
        }
        return bMac;
    }
}
