/*
 * Checks the environment Robolectric builds for the app: SDK 35, BaseApplication with its static
 * context set, and resources that match the generated R. It also checks AesUtil's share tokens. An
 * encoded type and value decode back to themselves, while encrypted text with an unknown type, or
 * a string that is no token, decodes to null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import com.pritario.base.BaseApplication;
import com.pritario.base.utils.EncryptType;
import com.pritario.talmenex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AesUtilTest {

    @Test
    public void appStartsWithItsOwnResources() {
        assertEquals(35, Build.VERSION.SDK_INT);
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        assertEquals(app.getApplicationContext(), BaseApplication.context);
        // a value the code writes as a number resolves to the pinned resource
        assertEquals("评论", app.getString(2131755194));
        assertEquals("com.pritario.talmenex:drawable/bottom_red", app.getResources().getResourceName(R.drawable.bottom_red));
    }

    @Test
    public void shareTokenRoundTrip() {
        // Encodes the type USER with the value 42, and the decode must give both back unchanged.
        String token = AesUtil.encodeShareToken(EncryptType.USER, "42");
        EncryptParams params = AesUtil.decodeShareToken(token);
        assertEquals(EncryptType.USER, params.getType());
        assertEquals("42", params.getValue());
        assertEquals(EncryptType.POSTS, AesUtil.decodeShareToken(AesUtil.encodeShareToken(EncryptType.POSTS, "7")).getType());
    }

    @Test
    public void unknownOrBrokenTokenGivesNull() throws Exception {
        // The text is encrypted by AesUtil itself but names type shop, for which decodeShareToken
        // gives null.
        assertNull(AesUtil.decodeShareToken(AesUtil.encrypt("type=shop&id=1")));
        // Text that cannot be decrypted also gives null, not an exception.
        assertNull(AesUtil.decodeShareToken("not a token"));
    }
}
