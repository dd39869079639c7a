// Stand-in for the QQ Connect SDK's IUiListener (no registry serves the SDK): the result of a QQ sign-in, share or query.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
