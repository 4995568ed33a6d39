/*
 * Shows a message in a toast dialog unless it is null or its status is 1 or 2; any other status,
 * including the default 0, is shown.
 */
package unnamed;

public class ToastMessage{

    public String message;
    public int status = 0;

    public ToastMessage(String message){
        this.message = message;
    }

    public static void show(ToastMessage message){
        if(message == null){
            return;
        }

        //状态为1或2时不提示
        if(message.status == 1 || message.status == 2){
            return;
        }

        ToastDialog toastDialog = ToastDialog.create();
        toastDialog.setMessage(message.message);
        toastDialog.show();
    }
}
