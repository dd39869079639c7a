/*
 * The base class of every answer type here; subclasses add their own fields and inherit the
 * return-code check.
 */
package plugin.feedback;

/** Envelope of every feedback-service answer: retcode 200 is success, retdesc describes it. */
public class UploadResult {
    private int retcode;
    private String retdesc;

    public boolean isSuccess() {
        // Any other code counts as failure, including 0 when no code was ever set.
        return retcode == 200;
    }

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public String getRetdesc() {
        return retdesc;
    }

    public void setRetdesc(String retdesc) {
        this.retdesc = retdesc;
    }
}
