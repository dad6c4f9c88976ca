// Stand-in for the hotfix library's marker class, which no served package has: empty.
package cn.jiajixin.nuwa;

public class Hack {
}
