set -e
npm ci
mvn -q dependency:copy-dependencies
C=node_modules/@capacitor/android/capacitor/src/main
T=target
mkdir -p $T/classes $T/aar
R= P=
for a in $T/dependency/*.aar; do
  d=$T/aar/$(basename $a .aar)
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d $T/classes
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip && R="$R -R $d.zip"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 compile --dir $C/res -o $T/res.zip
aapt2 compile --dir src/main/res -o $T/app.zip
aapt2 link -o $T/app.apk -I $T/dependency/android-all-*.jar --manifest src/main/AndroidManifest.xml \
  $R -R $T/res.zip -R $T/app.zip --auto-add-overlay -A src/main/assets -A $C/assets \
  --java $T/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
J=$(ls $T/dependency/*.jar | tr '\n' :)
javac -nowarn -d $T/classes -cp $J$T/classes $(find src/main/java src/test/java $C/java $T/gen -name '*.java')
java -cp $J$T/classes:src/test/resources org.junit.runner.JUnitCore com.dorbetec.royalsociocats.MainActivityTest
