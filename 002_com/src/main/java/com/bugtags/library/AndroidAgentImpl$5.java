/*
 * Each onIssueSent call passes o.d a fixed string with the current thread's string form as a
 * separate argument, then runs whatever aF() returns from a_2.a(this$0) when not null.
 */
package com.bugtags.library;

import com.bugtags.library.obfuscated.a_2;
import com.bugtags.library.obfuscated.co$a;
import com.bugtags.library.obfuscated.o;

public class AndroidAgentImpl$5 implements co$a {
    final a_2 this$0;

    public AndroidAgentImpl$5(a_2 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onIssueSent() {
        o.d("Initializer:", Thread.currentThread().toString());
        if (a_2.a(this.this$0).aF() != null) {
            try {
                a_2.a(this.this$0).aF().run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
