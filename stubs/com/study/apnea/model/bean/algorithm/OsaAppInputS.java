/*
 * Stand-in for the input of the sleep-apnea algorithm module (com.study.apnea), which is not in the
 * repository and no registry serves; nothing reads its members.
 */
package com.study.apnea.model.bean.algorithm;

public class OsaAppInputS {
}
