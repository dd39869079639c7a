/*
 * Each onIssueCreate call hands o.d a prefixed string of the current thread, then runs whatever
 * aG() returns from a_2.a(this$0) when that is not null.
 */
package com.bugtags.library;

import com.bugtags.library.obfuscated.a_2;
import com.bugtags.library.obfuscated.cm$a;
import com.bugtags.library.obfuscated.o;

public class AndroidAgentImpl$4 implements cm$a {
    final a_2 this$0;

    public AndroidAgentImpl$4(a_2 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onIssueCreate() {
        o.d(new StringBuilder("Initializer:").append(Thread.currentThread().toString()).toString(), new Object[0]);
        if (a_2.a(this.this$0).aG() != null) {
            try {
                a_2.a(this.this$0).aG().run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
