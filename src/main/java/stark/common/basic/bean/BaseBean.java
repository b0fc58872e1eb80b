/*
 * Empty Serializable base; subclasses inherit serializability without declaring it themselves.
 */
package stark.common.basic.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
