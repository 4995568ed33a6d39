/*
 * Draws an external OES texture, such as a SurfaceTexture frame, onto a full-viewport quad with
 * OpenGL ES 2.0. The constructor fills a direct float buffer with the quad and keeps a rotation in
 * degrees. init, run on a thread with a current GL context, compiles the shaders, looks up
 * attribute and uniform locations, creates the external texture and builds the rotation matrix.
 * drawFrame then reads the SurfaceTexture's transform on each call, optionally flips it
 * vertically, and draws the quad as a triangle strip. checkGlError turns a pending GL error into a
 * RuntimeException.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

@TargetApi(16)//指定要使用的最小级别以运行此注解元素，映射到 Build.VERSION.SDK_INT.
public class OesTextureRenderer{

    //矩形的4个顶点，每个顶点包含x、y、z坐标和u、v纹理坐标。
    public static final float QUAD_VERTICES[] = {-1.0f, -1.0f, 0.0f, 0.0f, 0.0f, 1.0f, -1.0f, 0.0f, 1.0f, 0.0f,
            -1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f,};

    /**
     * Interleaved x, y, z, u, v per vertex: 5 floats, or 20 bytes, which is the stride drawFrame
     * passes for both attributes.
     */
    public FloatBuffer vertexBuffer;
    public float mvpMatrix[] = new float[16];
    /**
     * Texture transform; identity until the first drawFrame overwrites it from the SurfaceTexture.
     */
    public float stMatrix[] = new float[16];
    public int positionLocation;
    public int textureCoordLocation;
    public int mvpMatrixLocation;
    public int stMatrixLocation;
    /**
     * Placeholder until init stores a generated texture name; drawFrame binds whatever value is
     * held, so init must run first.
     */
    public int textureId = -12345;
    /**
     * Degrees about the z axis; init applies it to mvpMatrix.
     */
    public int rotation = 0;
    public int program;

    public OesTextureRenderer(int rotation){
        this.rotation = rotation;

        //分配一块指定顶点数量的内存块
        vertexBuffer = ByteBuffer.allocateDirect(QUAD_VERTICES.length * 4) //float类型占4个字节，所以需要额外的*4
                            .order(ByteOrder.nativeOrder()) //使用本地字节顺序
                            .asFloatBuffer();

        // put advances the position to the end, so it is reset to 0 for GL to read from the first
        // float.
        vertexBuffer.put(QUAD_VERTICES).position(0);

        android.opengl.Matrix.setIdentityM(stMatrix, 0);
    }

    public void checkGlError(String op){
        int error;
        // The first pending error throws, so any further queued errors are left unread.
        while((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR){
            throw new RuntimeException(op + ": glError " + error);
        }
    }

    //创建一个空的OpenGL ES程序，并将给定的顶点和片段着色器添加到它中，最后链接程序。
    public final int createProgram(String vertexSource,String fragmentSource){
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER,vertexSource);
        // A zero shader means compilation failed; returning 0 makes init throw.
        if(vertexShader == 0){
            return 0;
        }

        int pixelShader = loadShader(GLES20.GL_FRAGMENT_SHADER,fragmentSource);
        if(pixelShader == 0){
            return 0;
        }

        //为渲染创建空的OpenGL ES Program，顶点和片段着色器将在这个空的OpenGL program狂中链接
        int programj = GLES20.glCreateProgram(); //创建一个OpenGL ES Program并返回它的引用

        checkGlError("glCreateProgram");

        if(programj == 0){
            return 0;
        }

        GLES20.glAttachShader(programj,vertexShader);
        checkGlError("glAttachShader"); //将顶点着色器添加到program进程。
        GLES20.glAttachShader(programj,pixelShader);
        checkGlError("glAttachShader"); //将片段着色器添加到program进程。
        GLES20.glLinkProgram(programj); //创建OpenGL ES程序可执行文件
        int[] linkStatus = new int[1];
        //返回Program程序参数链接状态值
        GLES20.glGetProgramiv(programj,GLES20.GL_LINK_STATUS,linkStatus,0);
        // On a failed link the program is deleted and 0 is returned, which init treats as fatal.
        if(linkStatus[0] != GLES20.GL_TRUE){ //如果不为1，表示Program程序链接失败
            GLES20.glDeleteProgram(programj); //删除链接失败的 program 程序参数
            programj = 0;
        }
        return programj;
    }

    /**
     * 使用SurfaceTexture的变换矩阵绘制当前帧。
     * @param st
     * @param invert
     */
    public void drawFrame(SurfaceTexture st,boolean invert){
        checkGlError("onDrawFrame start");
        st.getTransformMatrix(stMatrix); //返回一个描述纹理坐标转换的4x4矩阵图像被采样时的方式。
        // Flips the texture vertically: element 5 scales v and element 13 shifts it. With
        // identity, scale 1 and shift 0 become -1 and 1, so v maps to 1 - v, e.g. 0.25 becomes
        // 0.75.
        if(invert){
            stMatrix[5] = -stMatrix[5];
            stMatrix[13] = 1.0f - stMatrix[13];
        }

        GLES20.glUseProgram(program); //将 program 参数指定的程序对象安装为 OpenGL ES 当前状态的一部分。
        checkGlError("glUseProgram");

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0); //选择哪个纹理单元已被使用
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,textureId); //绑定纹理单元到一个命名的纹理

        // Position starts at float 0 of each 5-float vertex.
        vertexBuffer.position(0); //设置指向下一个位置缓冲区索引和位置为零。

        //顶点属性索引，将要修改的通用顶点属性的索引
        GLES20.glVertexAttribPointer(positionLocation, //顶点位置属性
                3, //size 每个通用顶点属性的组成部分数
                GLES20.GL_FLOAT, //type 指定数组中元素类型
                false, //normalized 指定当顶点shader访问数素数据时是否希望被规范化（normalized）
                20, //strid 指定连续的顶点属性之间的偏移量。如果为0，这些属性是表示在了一个数据的连续数组中
                vertexBuffer);

        checkGlError("glVertexAttribPointer maPosition");
        GLES20.glEnableVertexAttribArray(positionLocation);
        checkGlError("glEnableVertexAttribArray maPositionHandle");

        // Skips x, y, z so the texture coordinates start at float 3 (byte 12), read with the same
        // 20-byte stride.
        vertexBuffer.position(3);

        //纹理坐标属性
        GLES20.glVertexAttribPointer(textureCoordLocation,
                2, //每个通用顶点属性的组成部分数
                GLES20.GL_FLOAT, //type 指定数组中元素类型
                false, //指定当顶点shader访问数素数据时是否希望被规范化（normalized）
                20, //指定连续的顶点属性之间的偏移量
                vertexBuffer);

        checkGlError("glVertexAttribPointer maTextureHandle");

        GLES20.glEnableVertexAttribArray(textureCoordLocation);
        checkGlError("glEnableVertexAttribArray maTextureHandle");

        GLES20.glUniformMatrix4fv(stMatrixLocation, //统一的位置
                1, //指定要修改的矩阵数
                false,
                stMatrix, //指向矩阵值的指针数组
                0); //偏移量

        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0);
        // Four vertices as a strip form two triangles covering clip space from -1 to 1 on x and y.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4); //渲染图元
        checkGlError("glDrawArrays");
        // Blocks until GL has finished, so the frame is complete when this method returns.
        GLES20.glFinish(); //阻止执行，直到所有先前执行的命令在客户端和服务端完成为止
    }

    public int getTextureId(){
        return textureId;
    }

    /**
     * 根据提供的着色器类型创建shader，编译失败时返回0
     * @param shaderType
     * @param source
     */
    public final int loadShader(int shaderType,String source){
        int shader = GLES20.glCreateShader(shaderType);  //创建一个新的着色器对象。
        checkGlError("glCreateShader type=" + shaderType);
        GLES20.glShaderSource(shader,source); //设置着色器源码。
        GLES20.glCompileShader(shader);       //编译着色器对象。
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader,GLES20.GL_COMPILE_STATUS,compiled,0); //返回与着色器对象相关的参数。
        // A status of 0 means compilation failed; the shader is deleted and 0 tells createProgram
        // to stop.
        if(compiled[0] == 0){                //检测编译是否成功！
            GLES20.glDeleteShader(shader);   //如果不成功则删除着色器。
            shader = 0;
        }
        return shader;
    }

    public void init(){
        // 顶点shader代码
        String vertexShader =
                "uniform mat4 uMVPMatrix;\n" +
                        "uniform mat4 uSTMatrix;\n" +
                        "attribute vec4 aPosition;\n" +
                        "attribute vec4 aTextureCoord;\n" +
                        "varying vec2 vTextureCoord;\n" +

                        "void main() {\n" +
                        "  gl_Position = uMVPMatrix * aPosition;\n" +
                        "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n" +
                        "}\n";

        // 片段shader代码
        String pixelShader =
                "#extension GL_OES_EGL_image_external : require\n" +
                        "precision mediump float;\n" + // 中等精度浮点
                        "varying vec2 vTextureCoord;\n" +
                        "uniform samplerExternalOES sTexture;\n" +

                        "void main() {\n" +
                        "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n" + //在2D纹理上进行纹理查找。
                        "}\n";

        // Needs a current GL context on this thread; every call below goes to that context.
        program = createProgram(vertexShader,pixelShader);
        if(program == 0){
            throw new RuntimeException("failed creating program");
        }
        positionLocation = GLES20.glGetAttribLocation(program,"aPosition"); //返回顶点属性的提供名称的存储器的位置
        checkGlError("glGetAttribLocation aPosition");
        // -1 means the name is not an active attribute or uniform in the linked program.
        if(positionLocation == -1){
            throw new RuntimeException("Could not get attrib location for aPosition");
        }

        textureCoordLocation = GLES20.glGetAttribLocation(program,"aTextureCoord");
        checkGlError("glGetAttribLocation aTextureCoord");
        if(textureCoordLocation == -1){
            throw new RuntimeException("Could not get attrib location for aTextureCoord");
        }

        mvpMatrixLocation = GLES20.glGetUniformLocation(program,"uMVPMatrix"); //返回一个统一变量的位置
        checkGlError("glGetUniformLocation uMVPMatrix");
        if(mvpMatrixLocation == -1){
            throw new RuntimeException("Could not get attrib location for uMVPMatrix");
        }

        stMatrixLocation = GLES20.glGetUniformLocation(program,"uSTMatrix");
        checkGlError("glGetUniformLocation uSTMatrix");
        if(stMatrixLocation == -1){
            throw new RuntimeException("Could not get attrib location for uSTMatrix");
        }

        //创建并配置用于视频的外部纹理。
        int[] textures = new int[1];

        // Generates one texture name into the array, which becomes textureId for drawFrame to
        // bind.
        GLES20.glGenTextures(1,textures,0); //生成纹理名称。

        textureId = textures[0];

        //以链接到GLES11Ext.GL_TEXTURE_EXTERNAL_OES的形式绑定纹理。
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,textureId);
        checkGlError("glBindTexture mTextureID");

        //为当前绑定纹理对象设置纹理参数
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_NEAREST); //纹理的minification函数

        // Minification uses nearest and magnification uses linear filtering.
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR); //纹理的函数放大

        // Both axes clamp to edge, the wrap mode external textures accept.
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S,
                GLES20.GL_CLAMP_TO_EDGE); //将texture参数的值设置为单个值。

        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T,
                GLES20.GL_CLAMP_TO_EDGE);

        checkGlError("glTexParameter");

        android.opengl.Matrix.setIdentityM(mvpMatrix, 0); //将mvpMatrix置为单位矩阵
		// A rotation of 90, for example, turns the quad a quarter turn counterclockwise about z; 0
		// keeps the identity.
		if (rotation != 0) {
			android.opengl.Matrix.rotateM(mvpMatrix, 0, rotation, 0, 0, 1);
		}
    }
}
