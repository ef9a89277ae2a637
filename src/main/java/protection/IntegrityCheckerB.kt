// Second name of the signing-certificate check used by the feedback screen.
package protection

typealias IntegrityCheckerB = security.IntegrityCheckerA
