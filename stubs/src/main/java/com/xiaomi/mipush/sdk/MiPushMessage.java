// Stand-in for the Xiaomi MiPush SDK's MiPushMessage (no registry serves the SDK): a pushed message.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
}
