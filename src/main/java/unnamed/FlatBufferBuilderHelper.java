/*
 * Serializes data into byte arrays with an inherited, reused builder. buildBytes packs a name, an
 * optional topic and a list of typed data entries into one record, and buildDataBlock packs client
 * identity and build details read from ClientInfo. Both methods reset the shared builder, write
 * child values before the root, finish, and return the bytes, or null if a step throws. A single
 * static instance is created when the class loads and is returned by getInstance.
 */
package unnamed;

import java.util.List;

public final class FlatBufferBuilderHelper extends BaseByteBuilder {
    public static FlatBufferBuilderHelper instance;

    static {
        instance = new FlatBufferBuilderHelper();
    }

    public FlatBufferBuilderHelper() {
        super(5120);
    }

    public static FlatBufferBuilderHelper getInstance() {
        return instance;
    }

    public final byte[] buildBytes(byte[] name, byte[] topic, List<? extends VersionItem> versionList) {
        if (versionList == null) {
            // A null list gives null, as does an empty list or a null name, since res is then
            // never set.
            return null;
        }
        byte[] res = null;
        try {
            int listSize = versionList.size();
            if (listSize > 0 && name != null) {
                resetBuilder();
                int ni = StructWriter.writeBytes(this.builder, name);
                int[] ins = new int[listSize];
                for (int i = 0; i < listSize; i++) {
                    VersionItem bvd = (VersionItem) versionList.get(i);
                    // Each entry's data is written before its header, which refers to it by
                    // offset; the header offsets are collected in list order for the vector.
                    int ik = ObjectEncoder.writeBytes(this.builder, bvd.getData());
                    ins[i] = ObjectEncoder.writeHeader(this.builder, (byte) bvd.getType(), ik);
                }
                int vss = StructWriter.writeInts(this.builder, ins);
                // 0 stands for "no topic" when topic is null.
                int ei = 0;
                if (topic != null) {
                    ei = StructWriter.writeByteString(this.builder, topic);
                }
                // The record is written last because it refers to the name, topic and vector
                // offsets already in the buffer.
                int ind = StructWriter.writeRecord(this.builder, ni, ei, vss);
                this.builder.finish(ind);
                res = this.builder.toByteArray();
            }
        } catch (Throwable e) {
            // Any failure is logged and null is returned, so callers must handle null.
            ThrowableUtil.logException(e);
        }
        return res;
    }

    public final byte[] buildDataBlock() {
        byte[] topic = null;
        super.resetBuilder();
        try {
            int userId = this.builder.createString(ClientInfo.getUserId());
            int userType = this.builder.createString(ClientInfo.getUserType());
            int userNickname = this.builder.createString(ClientInfo.getUserNickname());
            int userAvatar = this.builder.createString(ClientInfo.getUserAvatar());
            // Only the country and body codes go through nullToEmpty; the other strings are passed
            // as ClientInfo returns them.
            int countryCode = this.builder.createString(nullToEmpty(ClientInfo.getCountryCode()));
            int bodyCode = this.builder.createString(nullToEmpty(ClientInfo.getBodyCode()));
            long deviceId = NumberUtil.toLong(ClientInfo.getDeviceId());
            int packageName = this.builder.createString(ClientInfo.getPackageName());
            int version = this.builder.createString(ClientInfo.getVersion());
            int spName = this.builder.createString(ClientInfo.getSpName());
            int environmentName = this.builder.createString(ClientInfo.getEnvironmentName());
            // Written after all its strings, since the block refers to their offsets.
            int packageBlock = DataBlockWriter.createDataBlock(this.builder, ClientInfo.getProtocolVersion(), userId, userType, (byte) ClientInfo.getPlatformType(), userNickname, userAvatar, countryCode, bodyCode, deviceId, packageName, version, spName, environmentName);
            this.builder.finish(packageBlock);
            topic = this.builder.toByteArray();
        } catch (Exception e) {
            ThrowableUtil.logException(e);
        }
        return topic;
    }

    public static String nullToEmpty(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }
}
