package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a 44-byte WAV header and then copies the raw PCM bytes after it unchanged.
 */
public class PcmToWavConverter {
    public int sampleRate = 8000;//采样率
    public int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    public int channelCount = 2;
    public int audioFormat = AudioFormat.ENCODING_PCM_16BIT; // 量化位数默认16Bit
    public int bufferSize; // 录制音频的缓冲区大小

    public PcmToWavConverter(int sampleRate, int channelConfig, int channelCount, int audioFormat) {
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.channelCount = channelCount;
        this.audioFormat = audioFormat;
        // convertFile sizes its copy buffer from this value.
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
    }

    public void convertFile(String pcmfilePath, String wavfilePath) {
        long totalPcmLen = 0;
        long totalWavLen = 0;
        // The sample size follows audioFormat (8 or 16 bits). For example, 8000 Hz
        // * 16 * 2 channels / 8 = 32000 bytes per second.
        long byteRate = sampleRate * bitsPerSample(audioFormat) * channelCount / 8;//音频码率=采样率*采样大小*通道数/8bit
        byte[] pcmData = new byte[bufferSize];
        try (FileInputStream fis = new FileInputStream(pcmfilePath);
             FileOutputStream fos = new FileOutputStream(wavfilePath)) {
            int pcmLen = 0;
            // The header goes out before any data, so the PCM length is taken from the file size
            // up front.
            totalPcmLen = fis.getChannel().size();
            // The RIFF size counts everything after its own 8 bytes. That is 44 - 8 = 36 header
            // bytes plus the data, so 32000 PCM bytes give 32036.
            totalWavLen = totalPcmLen + 36;
            writeWavHeader(fos, totalPcmLen, totalWavLen, sampleRate, channelCount, byteRate);
            while ((pcmLen = fis.read(pcmData)) != -1) {
                fos.write(pcmData, 0, pcmLen);
            }
            fis.close();
            fos.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each 32-bit field is written low byte first, and only the low 4 bytes of the long values are
     * kept. Block align and bits per sample are derived from the channels and audioFormat.
     */
    public final void writeWavHeader(FileOutputStream fos, long totalAudioLen, long totalDataLen, long longSampleRate,
                             int channels, long byteRate) throws IOException {

        byte[] header = new byte[]{
            //RIFF头
            'R','I','F','F', // 标识该文件为 RIFF 格式
            (byte) (totalDataLen & 0xff),
            (byte) ((totalDataLen >> 8) & 0xff),
            (byte) ((totalDataLen >> 16) & 0xff),
            (byte) ((totalDataLen >> 24) & 0xff),
            
            //формат:,"WAVE"
            'W','A','V','E', // 表示数据格式为 WAVE
            
            //Блок данных формата
            'f','m','t',' ', // 表示该部分是 "fmt " 块的开始，包括了音频数据的描述信息
            16, 0, 0, 0, // 该块的大小，这里是 16 表示音频格式、通道数、采样率等信息
            1, 0, // 音频格式，1 表示 PCM（无压缩）格式
            (byte) channels, 0, // 通道数
            (byte) (longSampleRate & 0xff),
            (byte) ((longSampleRate >> 8) & 0xff),
            (byte) ((longSampleRate >> 16) & 0xff),
            (byte) ((longSampleRate >> 24) & 0xff),
            (byte) (byteRate & 0xff),
            (byte) ((byteRate >> 8) & 0xff),
            (byte) ((byteRate >> 16) & 0xff),
            (byte) ((byteRate >> 24) & 0xff),
            (byte) (channels * bitsPerSample(audioFormat) / 8), 0, // 每个块的大小
            (byte) bitsPerSample(audioFormat), 0,
            
            'd','a','t','a',// This is the beginning of the "data" part, including PCM data
            (byte) (totalAudioLen & 0xff),
            (byte) ((totalAudioLen >> 8) & 0xff),
            (byte) ((totalAudioLen >> 16) & 0xff),
            (byte) ((totalAudioLen >> 24) & 0xff)};
        // Exactly the 44 header bytes are written, so the PCM data starts at offset 44.
        fos.write(header, 0, 44);
    }

    private static int bitsPerSample(int audioFormat) {
        return audioFormat == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
    }
}
